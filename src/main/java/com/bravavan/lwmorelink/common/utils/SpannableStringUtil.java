/*
 * One helper that colours a single range of a string.
 */
package com.bravavan.lwmorelink.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class SpannableStringUtil {

    /**
     * 给 [start, end) 着色
     */
    public static CharSequence getTxtByLenth(String text, @ColorInt int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // Only end is clamped, so end 100 on an 8-character text colours up to 8. A negative
        // start, or one past end, still throws.
        spannable.setSpan(new ForegroundColorSpan(color), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
