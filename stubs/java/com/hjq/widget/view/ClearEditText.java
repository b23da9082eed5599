// Stands in for the AndroidProject widget module (com.hjq.widget), which no registry serves: an EditText with a clear button.
package com.hjq.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

// 有焦点且有内容时右边显示清除按钮，点它清空输入
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = icon(this, android.R.drawable.ic_menu_close_clear_cancel);
        updateIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isVisible() && onIcon(this, mClearDrawable, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isVisible() {
        return mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable;
    }

    private void updateIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    static Drawable icon(TextView view, int id) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), id);
        if (drawable != null) {
            drawable = drawable.mutate();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, view.getResources().getDisplayMetrics());
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    static boolean onIcon(TextView view, Drawable icon, MotionEvent event) {
        int action = event.getAction();
        return (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                && event.getX() >= view.getWidth() - view.getPaddingRight() - icon.getBounds().width()
                && event.getX() <= view.getWidth();
    }
}
