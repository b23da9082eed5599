// Stands in for the AndroidProject widget module (com.hjq.widget), which no registry serves: a settings row.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;

// 设置条：左边图标和文字，右边文字和图标（如箭头）
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }
        mLeftView = addText(0xFF333333, 15, Gravity.START | Gravity.CENTER_VERTICAL, 0);
        mRightView = addText(0xFF999999, 14, Gravity.END | Gravity.CENTER_VERTICAL, 1);
        mRightView.setPadding(dp(10), 0, 0, 0);
        mRightView.setSingleLine();
        mRightView.setEllipsize(TextUtils.TruncateAt.END);

        // Only the text and icon attributes are read; the library's SettingBar also takes text
        // colors, text sizes and a divider line from attributes, which this stub ignores.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getText(R.styleable.SettingBar_bar_rightText));
        Drawable left = array.getDrawable(R.styleable.SettingBar_bar_leftIcon);
        Drawable right = array.getDrawable(R.styleable.SettingBar_bar_rightIcon);
        array.recycle();
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

    private TextView addText(int color, int sp, int gravity, float weight) {
        TextView view = new TextView(getContext());
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(gravity);
        view.setCompoundDrawablePadding(dp(10));
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
