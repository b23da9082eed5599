// Stands in for the AndroidProject widget module (com.hjq.widget), which no registry serves: a square ImageView.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// 高度跟随宽度
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth() > 0 ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(size, size);
    }
}
