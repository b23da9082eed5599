/*
 * Measures the height from the drawable's aspect ratio.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Takes the width it is given and a height that keeps the image's aspect ratio.
 */
public class AutoScaleWidthImageView extends AppCompatImageView {

    public AutoScaleWidthImageView(Context context) {
        super(context);
    }

    public AutoScaleWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 1080 with a 400 by 300 drawable gives 1080 * 300 / 400 = 810, with the
        // division truncating. With no drawable, an unsized drawable or a zero width spec, it
        // measures like a normal image view.
        if (d != null && width > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
