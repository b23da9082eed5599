// Stands in for MarqueeView (com.xj.marqueeview), which no registry serves: shows the adapter's items one after another, sliding up every few seconds.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.CommonAdapter;

public class MarqueeView extends ViewFlipper {

    private CommonAdapter<?> mAdapter;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(CommonAdapter<?> adapter) {
        mAdapter = adapter;
        notifyDataChanged();
    }

    /** Rebuilds the item views from the adapter; flips only when there is more than one. */
    public void notifyDataChanged() {
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            addView(mAdapter.getView(i, this));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
