/*
 * An AppCompatImageView with the two standard constructors, built in code or inflated from XML,
 * adding no behaviour.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The partner home's small poster image.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
