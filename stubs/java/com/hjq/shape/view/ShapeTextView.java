// Stands in for the ShapeView library (com.hjq.shape), which no registry serves: a TextView with a drawn shape background.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravavan.lwmorelink.R;

// 背景由填充色（或渐变起止色）、边框色和边框宽度、圆角（默认两端半圆）画成；每个 setter 立即生效
public class ShapeTextView extends AppCompatTextView {

    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    private Integer mStartColor;
    private Integer mEndColor;
    private float mRadius = -1;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only these six attributes are read; the library's ShapeTextView understands many more,
        // such as the shape type, per-corner radii and pressed or disabled colors.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        boolean shaped = false;
        for (int i = 0; i < array.getIndexCount(); i++) {
            int index = array.getIndex(i);
            shaped = true;
            if (index == R.styleable.ShapeTextView_shape_solidColor) {
                mSolidColor = array.getColor(index, 0);
            } else if (index == R.styleable.ShapeTextView_shape_strokeColor) {
                mStrokeColor = array.getColor(index, 0);
            } else if (index == R.styleable.ShapeTextView_shape_strokeWidth) {
                mStrokeWidth = array.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.ShapeTextView_shape_startColor) {
                mStartColor = array.getColor(index, 0);
            } else if (index == R.styleable.ShapeTextView_shape_endColor) {
                mEndColor = array.getColor(index, 0);
            } else if (index == R.styleable.ShapeTextView_shape_radius) {
                mRadius = array.getDimension(index, 0);
            }
        }
        array.recycle();
        if (shaped) {
            into();
        }
    }

    public ShapeTextView setSolidColor(int color) {
        mSolidColor = color;
        mStartColor = null;
        mEndColor = null;
        return into();
    }

    public ShapeTextView setStrokeColor(int color) {
        mStrokeColor = color;
        return into();
    }

    public ShapeTextView setStrokeWidth(int width) {
        mStrokeWidth = width;
        return into();
    }

    public ShapeTextView setStartColor(int color) {
        mStartColor = color;
        return into();
    }

    public ShapeTextView setEndColor(int color) {
        mEndColor = color;
        return into();
    }

    public ShapeTextView into() {
        GradientDrawable drawable = new GradientDrawable();
        if (mStartColor != null && mEndColor != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{mStartColor, mEndColor});
        } else {
            drawable.setColor(mStartColor != null ? mStartColor : mEndColor != null ? mEndColor : mSolidColor);
        }
        drawable.setStroke(mStrokeWidth, mStrokeColor);
        // 没有给圆角时画成两端半圆
        drawable.setCornerRadius(mRadius >= 0 ? mRadius : 9999f);
        setBackground(drawable);
        return this;
    }
}
