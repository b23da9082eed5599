/*
 * Pages through a ListAdapter one view at a time. At most two adapter views are attached: the
 * current page and the neighbour being turned to, and both are shifted by translation from the
 * shared mOffset. Touch events pass through onInterceptTouchEvent and onTouchEvent to
 * startDragIfMoved, drag and release. Both release and smoothFlipBy end in settle, which animates
 * mOffset and then calls settled to promote the neighbour and notify the flip listener. setAdapter
 * and data set changes rebuild the views through resetPages, which clamps the current index to the
 * new count.
 */
package com.bravavan.lwmorelink.common.flipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.bravavan.lwmorelink.common.wrap.ManualWrap;
import com.bravavan.manager.EventBusManager;

/**
 * Shows one page of a ListAdapter at a time and turns pages by dragging or flinging (taps still
 * reach the page), or by {@link #smoothFlipBy(int)}. While a page turns, it and its neighbour slide
 * together. Dragging on past the last page posts a ManualWrap (manual) on the global bus, once a drag.
 */
public class FlipView extends FrameLayout {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Milliseconds for each settle animation, whether it turns the page or springs back.
     */
    private static final int DURATION = 300;

    public enum OverFlipMode { GLOW, RUBBER_BAND }

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious, float overFlipDistance, float flipDistancePerPage);
    }

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetPages();
        }

        @Override
        public void onInvalidated() {
            resetPages();
        }
    };
    /**
     * Distance along the flip axis that a finger must move before a drag starts.
     */
    private final int mTouchSlop;
    /**
     * Four times the system minimum fling velocity in pixels per second, so a page that moved less
     * than a third only flips on a clearly fast release.
     */
    private final int mMinFling;
    private ListAdapter mAdapter;
    private int mOrientation = HORIZONTAL;
    /**
     * Adapter position of the page shown at rest; resetPages keeps it between 0 and count - 1.
     */
    private int mCurrent;
    private View mCurView;
    /**
     * The neighbour page, made by showOther while a drag or animation needs it, and removed or
     * promoted in settled. mOtherPos is its adapter position, or -1 when there is none.
     */
    private View mOtherView;
    private int mOtherPos = -1;
    /** Pixels the current page has moved: above 0 towards the next page, below 0 the previous. */
    private float mOffset;
    /**
     * Along-axis start of the gesture. startDragIfMoved resets it to the point where the drag
     * begins, so the page does not jump by the slop distance.
     */
    private float mDownPos;
    private float mDownCross;
    private boolean mDragging;
    /**
     * Set once the end event has been posted in this gesture and cleared on each down, so a drag
     * posts it at most once.
     */
    private boolean mEndPosted;
    private ValueAnimator mAnimator;
    /**
     * Fed every event in dispatchTouchEvent, so release can read the fling velocity even for moves
     * the children received before the drag began.
     */
    private VelocityTracker mVelocity;
    private OnFlipListener mOnFlipListener;
    private OnOverFlipListener mOnOverFlipListener;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        // Re-translates both pages so they move onto the new axis.
        applyOffset();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        mOnFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        mOnOverFlipListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the shown adapter
        // triggers resetPages.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mCurrent = 0;
        resetPages();
    }

    public int getPageCount() {
        // A count of 0 makes both touch handlers return false at once.
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** Turns by delta pages with an animation; a target outside the book is ignored. */
    public void smoothFlipBy(int delta) {
        // Ending a running animation first lets mCurrent reflect the finished turn before the
        // target is computed. For example, on page 4 of 5, smoothFlipBy(1) gives target 5 and
        // returns.
        finishAnimation();
        int target = mCurrent + delta;
        if (delta == 0 || target < 0 || target >= getPageCount()) {
            return;
        }
        // Only the direction is animated. smoothFlipBy(2) from page 1 attaches page 3 in the
        // adjacent slot, slides by one page size, and lands on 3.
        showOther(target);
        settle(delta > 0 ? 1 : -1);
    }

    private void resetPages() {
        // Listeners are removed before cancel, so the cancelled animation's end callback cannot
        // run settled on views that are about to be removed.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        removeAllViews();
        mCurView = mOtherView = null;
        mOtherPos = -1;
        mOffset = 0;
        int count = getPageCount();
        if (count > 0) {
            // If the data shrinks from 10 items to 4 while page 7 is shown, page 3 is shown
            // instead.
            mCurrent = Math.min(mCurrent, count - 1);
            mCurView = makePage(mCurrent);
            applyOffset();
        }
    }

    private View makePage(int position) {
        // convertView is passed as null, so the adapter makes every page view anew.
        View page = mAdapter.getView(position, null, this);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    private void showOther(int position) {
        // During a drag in one direction each move asks for the same position again, and the
        // attached neighbour is reused; a different position replaces it.
        if (mOtherView != null && mOtherPos == position) {
            return;
        }
        if (mOtherView != null) {
            removeView(mOtherView);
        }
        mOtherView = makePage(position);
        mOtherPos = position;
        applyOffset();
    }

    private int pageSize() {
        return mOrientation == HORIZONTAL ? getWidth() : getHeight();
    }

    private void applyOffset() {
        // The current page moves against mOffset, and the neighbour sits one page size after or
        // before it. With width 1000 and mOffset 300 towards mCurrent + 1, the current page is at
        // -300 and the neighbour at 700.
        move(mCurView, -mOffset);
        if (mOtherView != null) {
            move(mOtherView, (mOtherPos > mCurrent ? pageSize() : -pageSize()) - mOffset);
        }
    }

    private void move(View page, float distance) {
        if (page != null) {
            page.setTranslationX(mOrientation == HORIZONTAL ? distance : 0);
            page.setTranslationY(mOrientation == HORIZONTAL ? 0 : distance);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The neighbour's place depends on pageSize, so translations are redone when the size
        // changes.
        applyOffset();
    }

    /** Animates to the neighbour in direction dir (1 next, -1 previous) or back to the page (0). */
    private void settle(int dir) {
        float target = dir * pageSize();
        // Before layout (size 0), or when already at the target, the animation is skipped and the
        // turn finishes at once.
        if (pageSize() == 0 || target == mOffset) {
            settled(dir);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(DURATION);
        mAnimator.addUpdateListener(a -> {
            mOffset = (float) a.getAnimatedValue();
            applyOffset();
        });
        // This also runs when finishAnimation calls end(), so a new touch or smoothFlipBy finishes
        // the turn immediately.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                settled(dir);
            }
        });
        mAnimator.start();
    }

    private void settled(int dir) {
        mOffset = 0;
        // A turn needs a nonzero direction and an attached neighbour. With dir 0 the neighbour is
        // dropped and the page stays. The listener is told only after mCurrent and the views
        // agree.
        boolean flipped = dir != 0 && mOtherView != null;
        if (flipped) {
            removeView(mCurView);
            mCurView = mOtherView;
            mCurrent = mOtherPos;
        } else if (mOtherView != null) {
            removeView(mOtherView);
        }
        mOtherView = null;
        mOtherPos = -1;
        applyOffset();
        if (flipped && mOnFlipListener != null) {
            mOnFlipListener.onFlippedToPage(this, mCurrent, mAdapter.getItemId(mCurrent));
        }
    }

    private void finishAnimation() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }

    private float along(MotionEvent ev) {
        return mOrientation == HORIZONTAL ? ev.getX() : ev.getY();
    }

    private float across(MotionEvent ev) {
        return mOrientation == HORIZONTAL ? ev.getY() : ev.getX();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture clears the tracker, so earlier gestures do not affect the velocity.
            mVelocity.clear();
        }
        mVelocity.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        // A gesture starting mid-animation first completes that settle, so it begins from a page
        // at rest.
        finishAnimation();
        mDownPos = along(ev);
        mDownCross = across(ev);
        mDragging = false;
        mEndPosted = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getPageCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                break;
            default:
                break;
        }
        // Intercepts only once a drag has started, so taps and short or cross-axis moves still
        // reach the page's children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getPageCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (mDragging) {
                    // Start minus current position: in horizontal mode, moving the finger left
                    // gives a positive offset, which turns towards the next page.
                    drag(mDownPos - along(ev));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        // Claims every event while pages exist, so the gesture keeps arriving even if no child
        // took the down event.
        return true;
    }

    private void startDragIfMoved(MotionEvent ev) {
        float d = Math.abs(along(ev) - mDownPos);
        // A drag needs along-axis movement beyond the slop and larger than cross-axis movement.
        // With slop 16, dx 20 and dy 25, no drag starts.
        if (!mDragging && d > mTouchSlop && d > Math.abs(across(ev) - mDownCross)) {
            mDragging = true;
            mDownPos = along(ev);
            if (getParent() != null) {
                // Once paging starts, ancestors may no longer take the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void drag(float offset) {
        int size = pageSize();
        int dir = offset > 0 ? 1 : offset < 0 ? -1 : 0;
        int target = mCurrent + dir;
        // Past either end the over-flip listener gets the distance. A forward drag past the last
        // page posts the event once, and the offset is held at 0 so the page stays put.
        if (dir != 0 && (target < 0 || target >= getPageCount())) {
            if (mOnOverFlipListener != null) {
                mOnOverFlipListener.onOverFlip(this, OverFlipMode.GLOW, dir < 0, Math.abs(offset), size);
            }
            if (dir > 0 && !mEndPosted) {
                mEndPosted = true;
                ManualWrap end = new ManualWrap();
                end.manual = true;
                EventBusManager.getInstance().getGlobalEventBus().post(end);
            }
            offset = 0;
        } else if (dir != 0) {
            showOther(target);
        }
        // Clamped to one page size each way, so the neighbour never passes its resting slot.
        mOffset = Math.max(-size, Math.min(size, offset));
        applyOffset();
    }

    private void release() {
        mVelocity.computeCurrentVelocity(1000);
        float v = mOrientation == HORIZONTAL ? mVelocity.getXVelocity() : mVelocity.getYVelocity();
        int dir = mOffset > 0 ? 1 : mOffset < 0 ? -1 : 0;
        // Flips when the page moved more than a third of its size, or when the release is fast in
        // the turn's direction. With width 900, mOffset 200, v -3000 and mMinFling 2000, -v*dir is
        // 3000, so it flips forward. A fling against the drag never flips.
        boolean flip = dir != 0 && (Math.abs(mOffset) > pageSize() / 3f || -v * dir > mMinFling);
        settle(flip ? dir : 0);
    }
}
