// Stands in for the AndroidProject widget module (com.hjq.widget), which no registry serves: a button with submit states.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

// 点击即进入提交中状态（期间不再响应点击），由调用方 reset()、showSucceed() 或 showError(ms) 结束
public class SubmitButton extends AppCompatButton {

    private static final int STATE_NONE = 0, STATE_PROGRESS = 1, STATE_SUCCEED = 2, STATE_ERROR = 3;

    private int mState = STATE_NONE;
    private CharSequence mRecordText;
    private final Runnable mResetRunnable = this::reset;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        if (mState != STATE_NONE) {
            return false;
        }
        showProgress();
        return super.performClick();
    }

    public void showProgress() {
        show(STATE_PROGRESS, "提交中…");
    }

    public void showSucceed() {
        show(STATE_SUCCEED, "提交成功");
    }

    public void showError() {
        showError(1000);
    }

    public void showError(long delay) {
        show(STATE_ERROR, "提交失败");
        if (delay > 0) {
            postDelayed(mResetRunnable, delay);
        }
    }

    public void reset() {
        removeCallbacks(mResetRunnable);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        mState = STATE_NONE;
    }

    /**
     * Each state is shown only by swapping the label; the library's SubmitButton animates between
     * states instead.
     */
    private void show(int state, CharSequence text) {
        removeCallbacks(mResetRunnable);
        if (mRecordText == null) {
            mRecordText = getText();
        }
        mState = state;
        setText(text);
    }
}
