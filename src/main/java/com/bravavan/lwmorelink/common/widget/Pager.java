package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Page turner over two full-size bitmaps: the foreground (current page) slides away with the
 * finger and shows the background (the page turned to). Where the touch starts picks the turning
 * corner: the left half turns back, the right half forward.
 */
public class Pager extends View {

    private static final int DURATION = 400;

    private final int mWidth;
    private final int mHeight;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private final GradientDrawable mShadow = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x55000000, 0x00000000});
    private Bitmap mForeground;
    private Bitmap mBackground;
    private int mCornerX;
    private int mCornerY;
    private float mDownX;
    private float mTouchX;
    private float mTouchY;
    /** How far the foreground has moved away, 0 (covers all) to mWidth (turned over). */
    private float mOffset;

    public Pager(Context context, int width, int height) {
        super(context);
        mWidth = width;
        mHeight = height;
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBitmaps(Bitmap foreground, Bitmap background) {
        mForeground = foreground;
        mBackground = background;
    }

    /** Picks the corner nearest to the touch point. */
    public void calcCornerXY(float x, float y) {
        mCornerX = x <= mWidth / 2f ? 0 : mWidth;
        mCornerY = y <= mHeight / 2f ? 0 : mHeight;
    }

    /** True when the page turns back (the drag starts on the left). */
    public boolean DragToRight() {
        return mCornerX == 0;
    }

    public void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    /** Whether releasing now completes the turn: a tap away from the corner, or a long enough drag. */
    public boolean canDragOver() {
        if (Math.abs(mTouchX - mDownX) < mTouchSlop) {
            return Math.hypot(mTouchX - mCornerX, mTouchY - mCornerY) > mWidth / 10f;
        }
        return dragDistance() > mWidth / 10f;
    }

    public boolean doTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = mDownX = event.getX();
                mTouchY = event.getY();
                mOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mOffset = Math.max(0, Math.min(mWidth, dragDistance()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Decided on the last move, as the caller did before handing the event on
                int end = event.getAction() == MotionEvent.ACTION_UP && canDragOver() ? mWidth : 0;
                mScroller.startScroll((int) mOffset, 0, end - (int) mOffset, 0, DURATION);
                break;
            default:
                break;
        }
        postInvalidate();
        return true;
    }

    private float dragDistance() {
        return DragToRight() ? mTouchX - mDownX : mDownX - mTouchX;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackground != null) {
            canvas.drawBitmap(mBackground, 0, 0, null);
        }
        if (mForeground == null || mOffset >= mWidth) {
            return;
        }
        int save = canvas.save();
        canvas.translate(DragToRight() ? mOffset : -mOffset, 0);
        canvas.drawBitmap(mForeground, 0, 0, null);
        if (mOffset > 0) {
            // A soft shadow along the moving edge
            if (DragToRight()) {
                mShadow.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                mShadow.setBounds(-30, 0, 0, mHeight);
            } else {
                mShadow.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                mShadow.setBounds(mWidth, 0, mWidth + 30, mHeight);
            }
            mShadow.draw(canvas);
        }
        canvas.restoreToCount(save);
    }
}
