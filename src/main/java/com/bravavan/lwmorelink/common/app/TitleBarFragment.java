package com.bravavan.lwmorelink.common.app;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A fragment with a title bar (the first TitleBar of its layout) and, when enabled, its own
 * immersive status bar.
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> implements OnTitleBarListener {

    private TitleBar mTitleBar;

    @Override
    protected void initFragment() {
        mTitleBar = AppActivity.findTitleBar(getView());
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
            if (isStatusBarEnabled()) {
                ImmersionBar.setTitleBar(this, mTitleBar);
            }
        }
        super.initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).init();
        }
    }

    /** Whether this fragment sets the status bar itself (the home tabs do). */
    public boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    public void setTitle(CharSequence title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        if (getAttachActivity() != null) {
            getAttachActivity().onBackPressed();
        }
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
