// Stands in for XPopup (com.lxj.xpopup), which no registry serves: a bubble with an arrow pointing at the view given to atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.PopupWindow;

public class BubbleAttachPopupView extends BasePopupView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final int mRadius;
    private final int mArrowWidth;
    private final int mArrowHeight;
    private final int mShadowSize;
    private boolean mArrowUp = true;
    private float mArrowX;

    public BubbleAttachPopupView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mRadius = (int) (6 * density);
        mArrowWidth = (int) (12 * density);
        mArrowHeight = (int) (8 * density);
        mShadowSize = (int) (4 * density);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadowSize, 0, 0, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        updatePadding();
    }

    private void updatePadding() {
        setPadding(mShadowSize, mShadowSize + (mArrowUp ? mArrowHeight : 0), mShadowSize, mShadowSize + (mArrowUp ? 0 : mArrowHeight));
    }

    /** Below the anchor when it fits, else above it; the arrow points at the anchor's middle. */
    @Override
    protected void showWindow(PopupWindow window) {
        // With no anchor, this stub centres the bubble in the window, whereas XPopup refuses to
        // show an attach popup without an anchor and throws.
        if (popupInfo.atView == null) {
            super.showWindow(window);
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        int anchorWidth = popupInfo.atView.getWidth();
        int anchorHeight = popupInfo.atView.getHeight();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mArrowUp = location[1] + anchorHeight + height <= screenHeight || location[1] < height;
        updatePadding();
        int center = location[0] + anchorWidth / 2;
        int x = Math.max(0, Math.min(center - width / 2, screenWidth - width));
        mArrowX = center - x;
        window.showAsDropDown(popupInfo.atView, x - location[0], mArrowUp ? 0 : -(anchorHeight + height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = mShadowSize + (mArrowUp ? mArrowHeight : 0);
        float bottom = getHeight() - mShadowSize - (mArrowUp ? 0 : mArrowHeight);
        mRect.set(mShadowSize, top, getWidth() - mShadowSize, bottom);
        float arrowX = Math.max(mRect.left + mRadius + mArrowWidth / 2f, Math.min(mArrowX, mRect.right - mRadius - mArrowWidth / 2f));
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        float base = mArrowUp ? top : bottom;
        mPath.moveTo(arrowX - mArrowWidth / 2f, base);
        mPath.lineTo(arrowX, mArrowUp ? base - mArrowHeight : base + mArrowHeight);
        mPath.lineTo(arrowX + mArrowWidth / 2f, base);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
