/*
 * Extends the base start-up with three steps right after the layout is set and before initView
 * runs: binding ButterKnife views, wiring the first TitleBar in the content tree, and applying the
 * immersive status bar. It is also the default request listener. onStart and onEnd show and hide a
 * shared loading dialog whose counter keeps it up until the last overlapping request ends, and
 * onFail shows the error message as a toast. The title-bar setters do nothing when the layout has
 * no TitleBar.
 */
package com.bravavan.lwmorelink.common.app;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.bravavan.base.BaseActivity;
import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * The app's activity base: ButterKnife, the title bar, the immersive status bar, toasts, the
 * loading dialog and the default handling of requests.
 */
public abstract class AppActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    /**
     * Start at page 1 and size 10; nothing in this class changes them.
     */
    protected int page = 1;
    protected int size = 10;

    /**
     * Looked up on the first getTitleBar call and cached afterwards.
     */
    private TitleBar mTitleBar;
    private BaseDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog. It is read and changed only inside
     * runOnUiThread blocks.
     */
    private int mDialogCount;

    @Override
    protected void initLayout() {
        super.initLayout();
        // Without a layout there are no views to bind and no title bar to find, so the rest is
        // skipped.
        if (getLayoutId() <= 0) {
            return;
        }
        ButterKnife.bind(this);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            // An empty title is filled with the activity's title only when the manifest entry has
            // its own label, so a label taken from the application is not used.
            if (TextUtils.isEmpty(titleBar.getTitle()) && hasOwnLabel()) {
                titleBar.setTitle(getTitle());
            }
        }
        createStatusBarConfig().init();
        if (titleBar != null) {
            // Lets ImmersionBar offset the title bar for the status bar once the bar config is
            // applied.
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    private boolean hasOwnLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            return info.labelRes != 0 || info.nonLocalizedLabel != null;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            // Searches from android.R.id.content, so only the activity's own layout is searched.
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    /**
     * Depth-first in child order, so the first TitleBar reached wins; a bar inside the first child
     * beats one in a later child.
     */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the TitleBar in step with the activity title, which the super call sets.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void setLeftTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftTitle(text);
        }
    }

    public void setRightTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(text);
        }
    }

    public void setRightIcon(@DrawableRes int id) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(id);
        }
    }

    public void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(drawable);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // By default the left button acts as back.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /** Shows the loading dialog; callable from any thread, counted per call. */
    public void showDialog() {
        runOnUiThread(() -> {
            // Skipped for a finishing or destroyed activity, and nothing is counted then.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            mDialogCount++;
            // Built once and reused. Touching outside does not close it, while the builder's
            // cancelable default stays true.
            if (mDialog == null) {
                mDialog = new BaseDialog.Builder<>(this)
                        .setContentView(R.layout.dialog_wait)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });
    }

    /** Hides the loading dialog once every showDialog has its hideDialog; any thread. */
    public void hideDialog() {
        runOnUiThread(() -> {
            // The count never goes below zero. Example: two showDialog calls and one hideDialog
            // leave the count at 1 and the dialog up, and the second hideDialog dismisses it.
            if (mDialogCount > 0) {
                mDialogCount--;
            }
            if (mDialogCount == 0 && mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down; clearing mDialog makes a later showDialog
        // build a new dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }
}
