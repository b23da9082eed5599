/*
 * Drives a settings screen whose rows open account pages, clear cached data, check for an app
 * update, log the user out or open two web pages. ButterKnife binds the rows and sends every row
 * click to one handler, which switches on the clicked view's id. initView fills in the cache-size
 * and version text, and initData shows the logout row only while a login is recorded. The update
 * check posts a request and, when the response carries an entry, hands it to an update dialog.
 * Logout clears three local stores and broadcasts an event before closing the screen.
 */
package com.bravavan.lwmorelink.module.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.glide.GlideApp;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.CacheDataManager;
import com.bravavan.lwmorelink.common.manager.ThreadPoolManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.wrap.AgeWrap;
import com.bravavan.lwmorelink.module.api.setup.UpgradingCheckApi;
import com.bravavan.lwmorelink.module.entry.UpgradingCheckEntry;
import com.bravavan.lwmorelink.module.ui.activity.account.AccountOrSecurityActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.AccountDataActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.AddressActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.ExchangeCodeActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.bravavan.lwmorelink.module.ui.demo.dialog.MessageDialog;
import com.bravavan.lwmorelink.module.ui.dialog.UpdateDialog;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;

/**
 * The rows bound below are all SettingBar views; their fields stay null until ButterKnife.bind has
 * run, and unbind sets them back to null.
 */
public class SettingBookActivity extends AppActivity {
    private String phone;
    @BindView(R.id.myInfo)
    SettingBar myInfo;
    @BindView(R.id.myAddress)
    SettingBar myAddress;
    @BindView(R.id.exchangeCode)
    SettingBar exchangeCode;
    @BindView(R.id.security)
    SettingBar security;
    @BindView(R.id.sb_setting_cache)
    SettingBar sbSettingCache;
    @BindView(R.id.sb_version)
    SettingBar sbVersion;
    @BindView(R.id.sb_setting_exit)
    SettingBar sbSettingExit;
    @BindView(R.id.xy_1)
    SettingBar xy1;
    @BindView(R.id.xy_2)
    SettingBar xy2;
    @Override
    protected int getLayoutId() {
        return R.layout.setting_book_activity;
    }
    @Override
    protected void initView() {
        // The cache row shows the size CacheDataManager reports when the screen opens; the
        // clear-cache case recomputes it after wiping.
        sbSettingCache.setRightText(CacheDataManager.getTotalCacheSize(this));
        // The version row text is a fixed literal rather than a value read from the package, so it
        // changes only when this string is edited.
        sbVersion.setRightText("1.1.1");
    }
    @Override
    protected void initData() {
        // The logout row is hidden for a signed-out user, so the exit case in the click handler
        // can only be reached after a login.
        if (LoginSource.isLogin()) {
            sbSettingExit.setVisibility(View.VISIBLE);
        } else {
            sbSettingExit.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come after the content view is set, because the binding class looks every
        // row up by id under the window's decor view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.myInfo, R.id.myAddress, R.id.exchangeCode, R.id.security, R.id.sb_setting_cache, R.id.sb_version, R.id.sb_setting_exit,R.id.xy_1,R.id.xy_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myInfo: {
                if (LoginSource.isStartLogin())
                    startActivity(AccountDataActivity.class);
                break;
            }
            case R.id.myAddress: {
                if (LoginSource.isStartLogin())
                    startActivity(AddressActivity.class);
                break;
            }
            case R.id.exchangeCode: {
                if (LoginSource.isStartLogin())
                    startActivity(ExchangeCodeActivity.class);
                break;
            }
            case R.id.security: {
                if (LoginSource.isStartLogin())
                    startActivity(AccountOrSecurityActivity.class);
                break;
            }
            case R.id.sb_setting_cache: {
                // The memory cache is cleared on the main thread, while the cache wipe and disk
                // clearing run on a pool thread, because Glide requires disk clearing off the main
                // thread.
                GlideApp.get(getActivity()).clearMemory();
                ThreadPoolManager.getInstance().execute(() -> {
                    CacheDataManager.clearAllCache(SettingBookActivity.this);
                    GlideApp.get(getActivity()).clearDiskCache();
                    // The new size is read and written back through post, so the SettingBar text
                    // is changed on the UI thread rather than on the worker.
                    post(() -> {
                        sbSettingCache.setRightText(CacheDataManager.getTotalCacheSize(getActivity()));
                    });
                });
                break;
            }
            case R.id.sb_setting_exit: {
                // The dialog is not cancelable, so only its confirm or cancel buttons close it;
                // back presses and outside taps are ignored.
                new MessageDialog.Builder(this).setMessage("确认要退出登录吗？").setConfirm("确认").setCancel("取消").setCancelable(false).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Clears the login, play-record and user-info stores, then posts an event
                        // on the global bus so other subscribers can react to the logout before
                        // this screen finishes.
                        LoginSource.removeAll();
                        PlayRecordSource.removeInfo();
                        UserInfoSource.removeAll();
                        EventBusManager.getInstance().getGlobalEventBus().post(AgeWrap.getInstance(200));
                        toast("已退出");
                        finish();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            }
            case R.id.sb_version: {
                checkUpdate();
                break;
            }
            case R.id.xy_1:{
                // Both agreement rows build the page address by appending a fixed path to the
                // configured host URL and open it in the in-app browser.
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/fwxy");
                break;
            }
            case R.id.xy_2: {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/ysxy");
                break;
            }
            default:
                break;
        }
    }
    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        // The callback is given this activity and decides by whether the response holds an entry:
        // a non-null UpgradingCheckEntry opens the update dialog, and null shows the
        // already-latest toast.
        EasyHttp.post(this).api(new UpgradingCheckApi()).request(new HttpCallback<HttpData<UpgradingCheckEntry>>(this) {
            @Override
            public void onSucceed(HttpData<UpgradingCheckEntry> data) {
                UpgradingCheckEntry upgradeEntry = data.getData();
                if (upgradeEntry != null) {
                    showUpdateDialog(upgradeEntry);
                } else {
                    toast("已是最新版本");
                }
            }
        });
    }
    private void showUpdateDialog(UpgradingCheckEntry entry) {
        // Any upgradeType other than 0 forces the update: 0 gives an optional dialog, while 1 or 2
        // make it forced. The other builder values are passed through unchanged from the entry.
        new UpdateDialog.Builder(this).setVersionName(entry.getVersionNum()).setCoverImage(entry.getCoverImg()).setForceUpdate(entry.getUpgradeType() != 0).setUpdateLog(entry.getRemark()).setDownloadUrl(entry.getUrl()).show();
    }
}
