/*
 * Hosts four main pages in a pager driven by a bottom navigation bar, keeps pager and bar in step,
 * and checks for an app update once the pages are set up. start packs a fragment class under
 * "index"; onNewIntent turns that class into a page position and selects the matching tab, which
 * in turn runs onNavigationItemSelected to move the pager and bounce the tab icon. Back needs a
 * double press to exit, and the update check uses the server reply and locally saved prompt
 * records to decide whether to show UpdateDialog.
 */
package com.bravavan.lwmorelink.module.ui.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.bean.GeneralUpdateEntry;
import com.bravavan.lwmorelink.common.datasource.GeneralUpdateSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.other.DoubleClickHelper;
import com.bravavan.lwmorelink.module.api.setup.UpgradingCheckApi;
import com.bravavan.lwmorelink.module.entry.UpgradingCheckEntry;
import com.bravavan.lwmorelink.module.ui.demo.fragment.HomeFragment;
import com.bravavan.lwmorelink.module.ui.dialog.UpdateDialog;
import com.bravavan.lwmorelink.module.ui.fragment.home.BookShelfFragment;
import com.bravavan.lwmorelink.module.ui.fragment.home.MineFragment;
import com.bravavan.lwmorelink.module.ui.fragment.home.PictureBooksFragment;
import com.bravavan.lwmorelink.module.ui.fragment.home.ShoppingMallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.NoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HomeActivity extends AppActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Property names passed to ObjectAnimator, which animates the icon through its setScaleX and
     * setScaleY setters.
     */
    private String T_SCALE_X = "scaleX";
    private String T_SCALE_Y = "scaleY";
    @BindView(R.id.vp_home_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;
    /**
     * ViewPager 适配器
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @SuppressWarnings("unchecked")
    public static void start(Context context) {
        start(context, HomeFragment.class);
    }

    public static void start(Context context, Class<? extends AppFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("index", fragmentClass);
        // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        // A null tint list leaves the menu icons in their own drawable colors instead of the bar's
        // tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        Menu menu = mBottomNavigationView.getMenu();
        // Each tab view is found by its menu item id; the long-click listener returns true,
        // consuming the press so it does nothing.
        for (int i = 0; i < menu.size(); i++) {
            View itemView = mBottomNavigationView.findViewById(menu.getItem(i).getItemId());
            itemView.setOnLongClickListener((item) -> true);
        }

    }

    @Override
    protected void initData() {
        // Page order here fixes the positions 0 to 3 that onNewIntent and onNavigationItemSelected
        // map to menu ids, so reordering pages means changing both switches.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(PictureBooksFragment.getInstance());
        mPagerAdapter.addFragment(ShoppingMallFragment.getInstance());
        mPagerAdapter.addFragment(BookShelfFragment.getInstance());
        mPagerAdapter.addFragment(MineFragment.getInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // 设置当前条目
        onNewIntent(getIntent());
        // 检查应用更新
        checkUpdate();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 跳转到指定的 Fragment
        int index = mPagerAdapter.getFragmentIndex((Class) getSerializable("index"));
        // The adapter must exist before this runs, which is why initData calls it directly after
        // setAdapter; -1 means the requested class is not one of the pages, and the current page
        // is kept.
        if (index == -1) {
            return;
        }

        mViewPager.setCurrentItem(index);
        // Example: index 2 selects home_message; setSelectedItemId goes through
        // onNavigationItemSelected, which sets page 2 again and plays the icon bounce.
        switch (index) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_found);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.home_message);
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                break;

        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tab selected; an id outside the four leaves the selection
        // unchanged.
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0);
                handleCurrentItemAnimator(mBottomNavigationView.getMenu().getItem(0));
                return true;
            case R.id.home_found:
                mViewPager.setCurrentItem(1);
                handleCurrentItemAnimator(mBottomNavigationView.getMenu().getItem(1));
                return true;
            case R.id.home_message:
                mViewPager.setCurrentItem(2);
                handleCurrentItemAnimator(mBottomNavigationView.getMenu().getItem(2));
                return true;
            case R.id.home_me:
                mViewPager.setCurrentItem(3);
                handleCurrentItemAnimator(mBottomNavigationView.getMenu().getItem(3));
                return true;

        }
        return false;
    }

    private void handleCurrentItemAnimator(MenuItem menuItem) {
        // The tab's view shares its menu item's id, and R.id.icon is the icon ImageView inside it
        // from the Material library.
        BottomNavigationItemView view = findViewById(menuItem.getItemId());
        ImageView imageView = view.findViewById(R.id.icon);
        ObjectAnimator scaleXAnimator = handleBottomNavScaleAnimator(imageView, T_SCALE_X);
        ObjectAnimator scaleYAnimator = handleBottomNavScaleAnimator(imageView, T_SCALE_Y);
        handleWithAnimatorSet(scaleXAnimator, scaleYAnimator, 400L);
    }

    private ObjectAnimator handleBottomNavScaleAnimator(View view, String property) {
        // Keyframes swell the icon to 110 %, dip to 90 % and settle back at normal size.
        return ObjectAnimator.ofFloat(view, property, new float[]{1.0f, 1.1f, 0.9f, 1.0f});
    }

    private void handleWithAnimatorSet(ObjectAnimator animatorX, ObjectAnimator animatorY, Long duration) {
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.setDuration(duration);
        set.start();
    }

    /**
     * 返回按钮监听
     */
    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a press that DoubleClickHelper counts as a
        // double click goes on to exit.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // 退出应用
        moveTaskToBack(false);
        // The task is sent to the back first, and then all activities are finished 300 ms later
        // through ActivityManager; moveTaskToBack(false) only takes effect when this activity is
        // the root of its task.
        postDelayed(() -> ActivityManager.getInstance().finishAllActivities(), 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mViewPager and mBottomNavigationView through HomeActivity_ViewBinding; the layout
        // has to be in place by then.
        ButterKnife.bind(this);
    }

    /**
     * 检查更新
     */
    @SuppressLint("SimpleDateFormat")
    private void checkUpdate() {
        // The reply is handled on an HttpCallback tied to this activity, and nothing happens when
        // the reply carries no data.
        EasyHttp.post(this)
                .api(new UpgradingCheckApi())
                .request(new HttpCallback<HttpData<UpgradingCheckEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpgradingCheckEntry> data) {
                        UpgradingCheckEntry upgradeInfo = data.getData();
                        if (upgradeInfo != null) {
                            // Type 0 is an optional update and is throttled by the saved records;
                            // any other type is forced and shown on every check.
                            if (upgradeInfo.getUpgradeType() == 0) {
                                // With no record yet the prompt shows, and showing it saves the
                                // first record.
                                if (GeneralUpdateSource.getList().size() < 1) {
                                    showUpdateDialog(upgradeInfo);
                                } else {
                                    // More than three saved records silences optional prompts
                                    // entirely.
                                    if (GeneralUpdateSource.getList().size() > 3) {
                                        return;
                                    }
                                    // Otherwise only the newest record counts: its getData value
                                    // is compared with today formatted as yyyyMMdd, and the prompt
                                    // shows only when they differ, so a record stamped with
                                    // today's string suppresses it.
                                    GeneralUpdateEntry entry = GeneralUpdateSource.getList().get(GeneralUpdateSource.getList().size() - 1);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                                    String ctime = formatter.format(new Date());
                                    if (!ctime.equals(entry.getData())) {
                                        showUpdateDialog(upgradeInfo);
                                    }
                                }
                            } else {
                                showUpdateDialog(upgradeInfo);
                            }

                        }
                    }
                });
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(UpgradingCheckEntry entry) {
        // Only optional prompts are recorded, and the record is saved before the dialog shows, so
        // dismissing it still counts.
        if (entry.getUpgradeType() == 0) {
            GeneralUpdateSource.saveRecord();
        }
        // setForceUpdate gets true for every type except 0, matching the branch in checkUpdate
        // that shows such updates unconditionally.
        new UpdateDialog.Builder(HomeActivity.this)
                // 版本更新时提供的封面
                .setCoverImage(entry.getCoverImg())
                // 版本名
                .setVersionName(entry.getVersionNum())
                // 是否强制更新
                .setForceUpdate(entry.getUpgradeType() != 0)
                // 更新内容
                .setUpdateLog(entry.getRemark())
                // 下载 url
                .setDownloadUrl(entry.getUrl())
                .show();
    }
}
