// Stands in for the TitleBar library (com.hjq.bar), which no registry serves: a small working replacement.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravavan.lwmorelink.R;

// 标题栏：左边返回，中间标题，右边文字或图标，底部一条分割线
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final Paint mLinePaint = new Paint();
    private final boolean mLineVisible;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleView = addText(Gravity.CENTER, 17, 0);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15, dp(15));
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15, dp(15));
        mLinePaint.setColor(0xFFECECEC);

        // Only the title, the two side texts, the two side icons and the line flag are read here;
        // the library's other attributes, such as text colours, sizes and its bar style, have no
        // effect in this stub.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_title));
        mLeftView.setText(array.getText(R.styleable.TitleBar_leftTitle));
        mRightView.setText(array.getText(R.styleable.TitleBar_rightTitle));
        // Without a leftIcon this stub draws its own back arrow in code, where the library takes
        // the back icon from its bar style.
        Drawable left = array.hasValue(R.styleable.TitleBar_leftIcon)
                ? array.getDrawable(R.styleable.TitleBar_leftIcon) : new BackDrawable(dp(10), dp(2));
        Drawable right = array.hasValue(R.styleable.TitleBar_rightIcon)
                ? array.getDrawable(R.styleable.TitleBar_rightIcon) : null;
        mLineVisible = array.getBoolean(R.styleable.TitleBar_lineVisible, true);
        array.recycle();
        setLeftIcon(left);
        setRightIcon(right);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setWillNotDraw(false);
    }

    private TextView addText(int gravity, int sp, int padding) {
        TextView view = new TextView(getContext());
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(5));
        view.setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
        if (gravity == Gravity.CENTER) {
            params.leftMargin = params.rightMargin = dp(60);
        }
        addView(view, params);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLineVisible) {
            // This stub always draws a fixed one-pixel light grey line, while the library takes
            // the line's colour and size from attributes and its style.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mLinePaint);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return update(mLeftView);
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return update(mRightView);
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        setIcon(mLeftView, drawable);
        return update(mLeftView);
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        setIcon(mRightView, drawable);
        return update(mRightView);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    private void setIcon(TextView view, Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            int size = dp(22);
            int w = drawable.getIntrinsicWidth() > 0 ? Math.min(drawable.getIntrinsicWidth(), size) : size;
            int h = drawable.getIntrinsicHeight() > 0 ? Math.min(drawable.getIntrinsicHeight(), size) : size;
            drawable.setBounds(0, 0, w, h);
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private TitleBar update(TextView view) {
        boolean empty = TextUtils.isEmpty(view.getText()) && view.getCompoundDrawables()[0] == null;
        view.setVisibility(empty ? View.GONE : View.VISIBLE);
        return this;
    }

    // 返回箭头
    private static final class BackDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BackDrawable(int size, int stroke) {
            mSize = size;
            mPaint.setColor(0xFF333333);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float inset = mPaint.getStrokeWidth();
            Path path = new Path();
            path.moveTo(b.centerX() + b.width() / 4f, b.top + inset);
            path.lineTo(b.centerX() - b.width() / 4f, b.centerY());
            path.lineTo(b.centerX() + b.width() / 4f, b.bottom - inset);
            canvas.drawPath(path, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize * 2;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            mPaint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
