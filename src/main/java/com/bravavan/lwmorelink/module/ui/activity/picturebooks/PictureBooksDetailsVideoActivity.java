/*
 * Shows one picture book's detail page. A caller starts the activity with the book id in the
 * intent. initView reads that id and builds a two-page ViewPager, an intro fragment and a content
 * fragment, both created from the id parsed as an integer. It then links the pager to a TabLayout
 * whose custom tab labels are restyled as the selection changes. initData fetches the book details
 * over HTTP and fills the cover, title, subtitle and the membership button, whose text also
 * decides what a click on it does.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceDetailsApi;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsBrowFragment;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsVideoChildFragment;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.RoundAngleImageView;

public class PictureBooksDetailsVideoActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycler_view_tips)
    RecyclerView recyclerViewTips;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ry_control)
    RelativeLayout ryControl;
    /**
     * Book id from the intent extra "id"; read in initView and sent as the request parameter by
     * getDetails.
     */
    private String id;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    /**
     * Reassigned on every styling pass and tab callback, so it only ever points at the label of
     * the tab handled most recently.
     */
    private ViewHolder holder = null;

    class ViewHolder {
        TextView mTabItemName;

        ViewHolder(View view) {
            mTabItemName = view.findViewById(R.id.tab_item_name);
        }
    }

    /**
     * The extra key "id" must match the key initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PictureBooksDetailsVideoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        Log.d("dasdasd", id);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Both fragments receive the id through Integer.valueOf, so the extra must hold a decimal
        // integer such as "42"; any other text throws NumberFormatException here.
        mPagerAdapter.addFragment(PictureBooksDetailsBrowFragment.getInstance(Integer.valueOf(id)), "简介");
        mPagerAdapter.addFragment(PictureBooksDetailsVideoChildFragment.getInstance(Integer.valueOf(id)), "绘本");
        viewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, and initTabView calls getTabAt for
        // each page index, so this call has to come first.
        tabLayout.setupWithViewPager(viewPager);
        initTabView();

    }

    @Override
    protected void initData() {
        getDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Gives every tab a custom label. Unselected labels are 14 sp, grey and normal weight; the
     * selected label is 18 sp, dark and bold. Tab 0 is styled as selected inside the loop because
     * the listener is only attached after the loop, so the starting state has to be set by hand.
     */
    private void initTabView() {
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_home_tab);
            holder = new PictureBooksDetailsVideoActivity.ViewHolder(tab.getCustomView());
            holder.mTabItemName.setText(mPagerAdapter.getPageTitle(i));
            holder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
            holder.mTabItemName.setTextSize(14);
            holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (i == 0) {
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }
        }
        // The selected and unselected callbacks repeat the two styles used in the loop, so a style
        // change has to be made in both places.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new PictureBooksDetailsVideoActivity.ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new PictureBooksDetailsVideoActivity.ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(false);
                holder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
                holder.mTabItemName.setTextSize(14);
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class's choice of dark status bar icons for this screen.
        return !super.isStatusBarDarkFont();
    }

    @OnClick(R.id.tv_open_member)
    public void onViewClicked() {
        // The button's text stands in for a flag. Only the non-free branch of getDetails writes
        // this prompt, so for a free book, or before the response arrives, the click does nothing.
        if ("开通会员免费看".equals(tvOpenMember.getText().toString().trim())){
            startActivity(OpenMemberActivity.class);
        }
    }
    /**
     * All view updates run in the success callback, so the header and button keep their layout
     * defaults until a response for the current id arrives.
     */
    private void getDetails() {
        EasyHttp.get(this)
                .api(new ConfluenceDetailsApi().setParam(id))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {

                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        PictureBooksDetailsEntry entry = data.getData();
                        GlideUtils.setImageUrl(getContext(), imgCover, entry.getCoverImg());
                        tvTitle.setText(entry.getTitle());
                        tvDesc.setText(entry.getSubTitle());
                        // An isFree value of 1 keeps the layout's button text and uses the rounded
                        // selector with white text. Any other value, including 0, switches to the
                        // open-membership look and writes the prompt that onViewClicked compares
                        // against.
                        if (entry.getIsFree() == 1){
                            tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
                            tvOpenMember.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            tvOpenMember.setBackground(getResources().getDrawable(R.drawable.shape_btn_open));
                            tvOpenMember.setTextColor(Color.parseColor("#925700"));
                            tvOpenMember.setText("开通会员免费看");
                        }
                    }
                });
    }

}
