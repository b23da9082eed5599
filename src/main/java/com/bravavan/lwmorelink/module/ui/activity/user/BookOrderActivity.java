/*
 * Shows the user's orders as pages in a ViewPager, each with a TabLayout tab. Six pages are
 * BookOrderFragment instances built with status values. The seventh is a MemberOrderFragment. The
 * TabLayout takes its tabs and titles from the pager's adapter. TCAgent page timing starts in
 * onResume() and ends in onPause() under the same page name.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.module.ui.fragment.user.BookOrderFragment;
import com.bravavan.lwmorelink.module.ui.fragment.user.MemberOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.tendcloud.tenddata.TCAgent;

public class BookOrderActivity extends AppActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages keep the order of the addFragment calls, so tab position follows that order.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order;
    }

    @Override
    protected void initView() {
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The getInstance argument is a status value, with -1 used for the first tab. The values
        // run -1, 0, 1, 4, 3, 2, so a tab's position is not its status value.
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(-1), "全部");
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(0), "待付款");
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(1), "已支付");
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(4), "待收货");
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(3), "已完成");
        mPagerAdapter.addFragment(BookOrderFragment.getInstance(2), "已取消");
        // This last tab uses a different fragment type, also built with -1.
        mPagerAdapter.addFragment(MemberOrderFragment.getInstance(-1), "会员订单");
        viewPager.setAdapter(mPagerAdapter);
        // Must follow setAdapter(), because the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This page name must match the one in onResume() so that start and end pair up.
        TCAgent.onPageEnd(getContext(), "定制绘本订单页面");
    }
    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "定制绘本订单页面");
    }
}
