/*
 * A FrameLayout that lays a status panel over its own children. The panel is inflated on first
 * use, added as the top child and then shown again or hidden on later calls. show and showLoading
 * both go through prepare, which makes the panel visible and brings it to the front before they
 * set up the icon, text, progress bar and button.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bravavan.lwmorelink.R;

/**
 * Wraps content and can cover it with a centred state: loading, empty, error (with an optional
 * retry button). Hidden, the content shows.
 */
public final class StatusLayout extends FrameLayout {

    /**
     * Stays null until the first show or showLoading call.
     */
    private View mStatusView;
    private ProgressBar mLoadingView;
    private ImageView mIconView;
    private TextView mTextView;
    private TextView mRetryView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the state: icon (0 = none), hint, and a button (shown when a listener is given). */
    public void show(@DrawableRes int icon, CharSequence hint, CharSequence button, OnRetryListener listener) {
        prepare();
        mLoadingView.setVisibility(GONE);
        // An icon value of 0 hides the icon view.
        mIconView.setVisibility(icon == 0 ? GONE : VISIBLE);
        if (icon != 0) {
            mIconView.setImageResource(icon);
        }
        mTextView.setText(hint);
        mRetryView.setVisibility(listener == null ? GONE : VISIBLE);
        // A null button label falls back to the default retry text.
        mRetryView.setText(button != null ? button : getContext().getString(R.string.status_layout_retry));
        // Passing null clears a listener left over from an earlier call.
        mRetryView.setOnClickListener(listener == null ? null : v -> listener.onRetry(this));
    }

    public void showLoading(CharSequence hint) {
        prepare();
        mLoadingView.setVisibility(VISIBLE);
        mIconView.setVisibility(GONE);
        // The button's old text and listener stay in place, but the button is hidden.
        mRetryView.setVisibility(GONE);
        mTextView.setText(hint);
    }

    public void hide() {
        // Does nothing if the panel was never shown.
        if (mStatusView != null) {
            mStatusView.setVisibility(GONE);
        }
    }

    private void prepare() {
        if (mStatusView == null) {
            // Inflated without attaching, then added by hand, so that it ends up as the last
            // child.
            mStatusView = LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
            mLoadingView = mStatusView.findViewById(R.id.pb_status_loading);
            mIconView = mStatusView.findViewById(R.id.iv_status_icon);
            mTextView = mStatusView.findViewById(R.id.tv_status_text);
            mRetryView = mStatusView.findViewById(R.id.tv_status_retry);
            addView(mStatusView);
        }
        mStatusView.setVisibility(VISIBLE);
        // Keeps the panel above children that were added later.
        mStatusView.bringToFront();
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
