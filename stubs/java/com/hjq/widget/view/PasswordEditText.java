// Stands in for the AndroidProject widget module (com.hjq.widget), which no registry serves: a password EditText with a show/hide toggle.
package com.hjq.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

// 默认隐藏密码，点右边的眼睛图标切换显示和隐藏
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mEyeDrawable;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEyeDrawable = ClearEditText.icon(this, android.R.drawable.ic_menu_view);
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], mEyeDrawable, d[3]);
        setPasswordVisible(false);
    }

    private void setPasswordVisible(boolean visible) {
        mVisible = visible;
        int selection = getSelectionEnd();
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        if (mEyeDrawable != null) {
            mEyeDrawable.setAlpha(visible ? 255 : 110);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEyeDrawable != null && ClearEditText.onIcon(this, mEyeDrawable, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setPasswordVisible(!mVisible);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
