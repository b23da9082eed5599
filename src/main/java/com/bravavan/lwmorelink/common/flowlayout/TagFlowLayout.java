/*
 * Fills the flow with one view per adapter item and connects each view's click to the item
 * listener. Each setAdapter call replaces all children, reading the adapter only at that moment.
 */
package com.bravavan.lwmorelink.common.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a {@link TagAdapter}; a tapped tag is reported with its position and item.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    private OnItemClickListener mItemClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final T item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            // Position and item are captured when the view is made, but the listener is read at
            // click time, so setOnItemClickListener works before or after setAdapter.
            tag.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, item);
                }
            });
            addView(tag);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
