// Stands in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose content (getImplLayoutId) shows in a PopupWindow.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow mWindow;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content, inflated into this view on first show. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once after the content is inflated. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (mWindow != null && mWindow.isShowing()) {
            return this;
        }
        if (!mCreated) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            mCreated = true;
            onCreate();
        }
        mWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(() -> {
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                mCreated = false;
            }
        });
        int width = getResources().getDisplayMetrics().widthPixels;
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        showWindow(mWindow);
        return this;
    }

    /** Places the measured popup; by default in the middle of the anchor's window. */
    protected void showWindow(PopupWindow window) {
        View parent = popupInfo.atView != null ? popupInfo.atView.getRootView() : getRootView();
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }
}
