/*
 * Replaces one compound drawable of a TextView. getCompoundDrawables returns left, top, right and
 * bottom, and the other three are passed back unchanged. All four are sized to their intrinsic
 * bounds.
 */
package com.bravavan.lwmorelink.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class DrawableUtils {

    public static void setDrawableLeft(Context context, TextView view, @DrawableRes int res) {
        Drawable[] old = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, res), old[1], old[2], old[3]);
    }

    public static void setDrawableTop(Context context, TextView view, @DrawableRes int res) {
        Drawable[] old = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(old[0], ContextCompat.getDrawable(context, res), old[2], old[3]);
    }
}
