/*
 * Builds the picture-book home screen: a tab strip over a pager whose pages are child fragments,
 * one for each navigation entry returned for the chosen age group. initView wires the clicks,
 * registers with the global event bus and calls getAge. When the age list arrives,
 * getIndexNavigation picks an age id and requests the navigation, then rebuilds the adapter from
 * fresh fragment and title lists. When type is 1 and a birth date is stored, the age id comes from
 * that date; otherwise it comes from checkPosition. The shared fields checkPosition, type and
 * ageEntries carry the age choice between these calls, and onResume reloads the avatar and the VIP
 * reminder each time the page returns.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.IdCardUtils;
import com.bravavan.lwmorelink.common.wrap.AgeWrap;
import com.bravavan.lwmorelink.module.api.home.IndexNavigation;
import com.bravavan.lwmorelink.module.api.home.SelectAgeApi;
import com.bravavan.lwmorelink.module.entry.AgeEntry;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.entry.NavigationEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ChinesePictureBooksActivity;
import com.bravavan.lwmorelink.module.ui.activity.search.HomeSearchActivity;
import com.bravavan.lwmorelink.module.ui.adapter.ViewMaterialFragmentPagerAdapter;
import com.bravavan.lwmorelink.module.ui.dialog.AgeDialog;
import com.bravavan.lwmorelink.module.ui.dialog.HomeVipRemindDialog;
import com.bravavan.lwmorelink.module.ui.fragment.home.child.PictureBooksChildFragment;
import com.bravavan.manager.EventBusManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CircleImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：绘本首页
 */
public class PictureBooksFragment extends TitleBarFragment<HomeActivity>{
    TabLayout tabLayout;
    TextView tvAge;
    CircleImageView userHead;
    ViewPager viewPager;
    private TextView tvSearch;
    private List<Fragment> fragments;
    private List<String> titleList;
    private ImageView img_classify;
    private ViewMaterialFragmentPagerAdapter viewPageAdapter;
    /**
     * Index into ageEntries of the current age group; it starts at 0 and is handed to AgeDialog so
     * the dialog opens on the current choice.
     */
    private int checkPosition = 0;
    /**
     * Age groups returned by SelectAgeApi; every lookup by checkPosition depends on this list
     * having been filled by getAge first.
     */
    private List<AgeEntry> ageEntries = new ArrayList<>();
    /**
     * Age group id sent as the parameter of the IndexNavigation request.
     */
    int ageId = 0;
    /**
     * 1 means the age group is worked out again from stored user data in getIndexNavigation, and 2
     * means the dialog choice is kept; the dialog sets 2 and an AgeWrap event with code 200 sets
     * 1.
     */
    private int type=1;

    public static PictureBooksFragment getInstance() {
        return new PictureBooksFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_books;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        tvAge = findViewById(R.id.tv_age);
        tvSearch = findViewById(R.id.tv_search);
        img_classify = findViewById(R.id.img_classify);
        userHead = findViewById(R.id.user_head);
        setOnClickListener(tvAge, tvSearch,  img_classify);
        // The first navigation load is started from getAge's success callback, so the tabs stay
        // empty until both requests have succeeded.
        getAge();
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // the case where initView runs again.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    /**
     * 用户信息
     */
    private void initUserInfo() {
        // Called from every onResume, so the avatar is reloaded and the VIP reminder can appear
        // again each time the page comes back to the front.
        if (LoginSource.isLogin()) {
            LoginInfoEntry entry = UserInfoSource.getUserInfo();
            if (TextUtils.isEmpty(entry.getHeadImg())) {
                GlideUtils.setImageUrl(getAttachActivity(), userHead, R.mipmap.icon_default_user_head);
            } else {
                GlideUtils.setImageUrl(getContext(), userHead, entry.getHeadImg());
            }

            if (null != entry && "1".equals(entry.getIsVip())) {
                // The value DateUtil.getSubDateTime derives from the expiry time decides the
                // reminder: at 8 or below, for example 3, the dialog is shown and given 3.
                long daysBetween = DateUtil.getSubDateTime(entry.getVipExpireTime());
                if (daysBetween <= 8) {
                    new HomeVipRemindDialog.Builder(getContext()).setData(daysBetween).show();
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
        // Start and end are reported under the same page name so the time between onResume and
        // onPause is counted for this page.
        TCAgent.onPageStart(getContext(), "绘本首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "绘本首页");
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == tvAge) {
            // The dialog opens on checkPosition; a pick sets type to 2 so the reload keeps the
            // picked index instead of recomputing it from the birth date, and line breaks in the
            // name are removed for the one-line label.
            new AgeDialog.Builder(getContext()).setData(checkPosition, ageEntries).setListener(position -> {
                checkPosition = position;
                type = 2;
                tvAge.setText(ageEntries.get(position).getName().replace("\n", ""));
                getIndexNavigation();
            }).show();
        } else if (v == tvSearch) {
            startActivity(HomeSearchActivity.class);
        }  else if (v == img_classify) {
            ChinesePictureBooksActivity.start(getAttachActivity(),"2");
        }
    }

    /**
     * Inverts the base class's setting to use the immersive status bar described in the comment.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Gives each existing tab a custom view, styles all of them grey, 14 and normal, then styles
     * tab 0 dark, 18 and bold and moves the pager there. The tabs must already exist for each
     * title, or getTabAt returns null. The listener swaps the two styles on select and unselect
     * and keeps the pager in step.
     */
    private void initTabView() {
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.item_home_tab);
            ViewHolder viewHolder = new ViewHolder(tabAt.getCustomView());
            viewHolder.mTabItemName.setText(titleList.get(i));
            viewHolder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
            viewHolder.mTabItemName.setTextSize(14);
            viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (i == 0) {
                viewHolder.mTabItemName.setSelected(true);
                viewHolder.mTabItemName.setTextSize(18);
                viewHolder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tabAt.getPosition());
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewHolder viewHolder = new ViewHolder(tab.getCustomView());
                viewHolder.mTabItemName.setSelected(true);
                viewHolder.mTabItemName.setTextSize(18);
                viewHolder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHolder viewHolder = new ViewHolder(tab.getCustomView());
                viewHolder.mTabItemName.setSelected(false);
                viewHolder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
                viewHolder.mTabItemName.setTextSize(14);
                viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Wraps the tab_item_name text of a tab's custom view; a new holder is built for each callback
     * instead of being stored on the tab.
     */
    class ViewHolder {
        TextView mTabItemName = null;

        ViewHolder(View view) {
            if (mTabItemName == null) {
                mTabItemName = view.findViewById(R.id.tab_item_name);
            }
        }
    }

    /**
     * 获取年龄段
     */
    private void getAge() {
        // Appends the returned age groups to ageEntries and then loads the navigation for the
        // current choice.
        EasyHttp.get(this).api(new SelectAgeApi()).request(new HttpCallback<HttpData<List<AgeEntry>>>(this) {
            @Override
            public void onSucceed(HttpData<List<AgeEntry>> data) {
                if (data.getData().size() > 1 || data.getData() != null) {
                    ageEntries.addAll(data.getData());
                    getIndexNavigation();
                }
            }
        });
    }

    /**
     * 获取首页导航
     */
    private void getIndexNavigation() {
        // New lists are made on each call so the adapter built below gets its own lists, and the
        // earlier adapter's lists are no longer filled.
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        if (type==1) {
            if (LoginSource.isLogin()) {
                if (TextUtils.isEmpty(UserInfoSource.getUserInfo().getBornDate())) {
                    // With no birth date stored, the current checkPosition is kept and only its id
                    // and label are applied.
                    ageId = ageEntries.get(checkPosition).getId();
                    tvAge.setText(ageEntries.get(checkPosition).getName().replace("\n", ""));
                } else {
                    // The age in whole years picks the index: 0 to 2 gives 0, 3 or 4 gives 1, 5 or
                    // 6 gives 2 and above 6 gives 3; for example, age 5 selects ageEntries[2]. A
                    // negative age leaves checkPosition and ageId unchanged. Indexes up to 3 need
                    // at least four age groups.
                    int age = IdCardUtils.getAge(IdCardUtils.parse(UserInfoSource.getUserInfo().getBornDate()));
                    if (age >= 0 && age <= 2) {
                        checkPosition = 0;
                        ageId = ageEntries.get(0).getId();
                        tvAge.setText(ageEntries.get(0).getName().replace("\n", ""));
                    } else if (age > 2 && age <= 4) {
                        checkPosition = 1;
                        ageId = ageEntries.get(1).getId();
                        tvAge.setText(ageEntries.get(1).getName().replace("\n", ""));
                    } else if (age > 4 && age <= 6) {
                        checkPosition = 2;
                        ageId = ageEntries.get(2).getId();
                        tvAge.setText(ageEntries.get(2).getName().replace("\n", ""));
                    } else if (age > 6) {
                        checkPosition = 3;
                        ageId = ageEntries.get(3).getId();
                        tvAge.setText(ageEntries.get(3).getName().replace("\n", ""));
                    }
                }
            } else {
                ageId = ageEntries.get(checkPosition).getId();
                tvAge.setText(ageEntries.get(checkPosition).getName().replace("\n", ""));
            }
        } else {
            // When type is 2, the dialog has already set the label, so only the id is taken from
            // the picked index.
            ageId = ageEntries.get(checkPosition).getId();
        }
        // The adapter is created before the request, and its fragment and title lists are filled
        // later in the success callback.
        viewPageAdapter = new ViewMaterialFragmentPagerAdapter(getChildFragmentManager(), getAttachActivity(), fragments, titleList);
        EasyHttp.get(this)
                .api(new IndexNavigation().setParam(ageId))
                .request(new HttpCallback<HttpData<NavigationEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<NavigationEntry> data) {
                        NavigationEntry navigationEntry = data.getData();
                        // Each navigation entry adds one child fragment keyed by its panel id and
                        // one title in the same order, so tab i names page i.
                        for (int i = 0; i < navigationEntry.getNavigationList().size(); i++) {
                            fragments.add(PictureBooksChildFragment.getInstance(navigationEntry.getNavigationList().get(i).getPanelId()));
                            titleList.add(navigationEntry.getNavigationList().get(i).getTitle());
                        }
                        viewPageAdapter.clear(viewPager);
                        viewPager.setAdapter(viewPageAdapter);
                        // The tabs are rebuilt from the new adapter's titles after it is attached
                        // to the pager.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
    }

    /**
     * Delivered on the main thread because the handler updates views. Code 200 sets type back to 1
     * and reloads, so the age group is recomputed from the stored user data rather than the last
     * dialog pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnAgeWrap(AgeWrap event) {
        if (event.code==200){
            type=1;
            getIndexNavigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, using the same guard so a fragment that
        // never registered does not fail.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
