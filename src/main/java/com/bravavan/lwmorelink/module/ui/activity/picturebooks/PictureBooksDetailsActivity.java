/*
 * Shows the detail screen of a picture-book collection, with its cover, title, subtitle and tag
 * chips, a favourite toggle, share actions and read, buy or membership buttons above a two-page
 * pager. The id string from the launching intent drives four asynchronous requests: the collection
 * details, its favourite state, its child-book list and the page list of the first child. The
 * details decide which button layout is shown and fill the share fields. The child-list request
 * stores the first child's cover, title, id and video URL, and these go to ReaderActivity,
 * together with the page list, when a read button is pressed. Click handlers read whatever those
 * callbacks have written so far, and a favourite toggle re-queries the server state and posts a
 * global refresh event.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.utils.DrawableUtils;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.AddCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.CancelCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceDetailsApi;
import com.bravavan.lwmorelink.module.api.picturedetails.GetPictureListApi;
import com.bravavan.lwmorelink.module.api.picturedetails.IsCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.PictureListItemApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.IsCollectEntry;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsBrowFragment;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsChildFragment;
import com.bravavan.lwmorelink.module.ui.activity.share.ShareActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BookTipsAdapter;
import com.bravavan.manager.EventBusManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.RoundAngleImageView;
import com.lihang.ShadowLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PictureBooksDetailsActivity extends AppActivity {
    /**
     * ButterKnife.bind in onCreate injects these views.
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.btn_left)
    ShapeTextView btnLeft;
    @BindView(R.id.btn_right)
    ShapeTextView btnRight;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ly_shadow)
    ShadowLayout lyShadow;
    @BindView(R.id.ry_control)
    RelativeLayout ryControl;
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;
    @BindView(R.id.recycler_view_tips)
    RecyclerView recyclerViewTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    private List<PictureListItemEntry> newList = new ArrayList<>();
    /**
     * Page list of the first child book, assigned only by queryPictureBooks on success; it stays
     * null until that response arrives and is handed to ReaderActivity as it is.
     */
    private List<PictureListItemEntry> list;
    //绘本ID
    private String id;
    //绘本名称
    private String titleStr;
    //副标题
    private String subTitle;
    //封面
    private String coverImg;
    //二维码地址
    private String qrCode;
    //标签
    private String tips;
    //是否免费 1：免费
    private int isFree;
    //是否是会员
    private int isMember;
    //是否收藏
    private int isCollect;

    /**
     * Holds the intro page at index 0 and the child-books page at index 1; initTabView loops over
     * its count to give every tab a custom view.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * 绘本子项绘本封面
     */
    private String childImgCover;
    /**
     * childTitle, childId and projectionVideoUrl are copied from the first entry of getData's
     * response and forwarded to ReaderActivity together with list and childImgCover.
     */
    private String childTitle;
    private String childId;
    /**
     * Feeds the horizontal tag-chip row built from the comma-separated tags in the details
     * response.
     */
    private BookTipsAdapter tipsAdapter;

    /**
     * The extra key "id" must match the key initView reads back with getStringExtra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PictureBooksDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_details;
    }

    //子项投影视频地址
    private String projectionVideoUrl;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; both child fragments receive the same parsed collection
        // id.
        mPagerAdapter.addFragment(PictureBooksDetailsBrowFragment.getInstance(Integer.parseInt(id)), "简介");
        mPagerAdapter.addFragment(PictureBooksDetailsChildFragment.getInstance(Integer.parseInt(id)), "绘本");
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        initTabView();

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTips.setLayoutManager(lm);
        tipsAdapter = new BookTipsAdapter(this);
        recyclerViewTips.setAdapter(tipsAdapter);

        // The tab listener is already registered in initTabView, so switching to page 1 here also
        // restyles the tabs, making the child-books tab bold and returning the intro tab to grey.
        viewPager.setCurrentItem(1);
        tabLayout.getTabAt(1);
        UserInfoSource.getData(PictureBooksDetailsActivity.this);

        // Both share entry points pass fields that getDetails fills, so a tap before the details
        // arrive sends null cover, title, tags and QR values.
        tvShare.setOnClickListener(view -> {
            ShareActivity.start(this, coverImg, titleStr, subTitle, tips, qrCode, id, "2");
        });
    }

    @Override
    public void onRightClick(View view) {
        ShareActivity.start(this, coverImg, titleStr, subTitle, tips, qrCode, id, "2");
    }

    /**
     * The two requests run independently, and their responses can arrive in either order.
     */
    @Override
    protected void initData() {
        //详情
        getDetails();

        //绘本
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Scratch reference that each styling pass overwrites; it keeps only the most recently wrapped
     * tab view.
     */
    private PictureBooksDetailsActivity.ViewHolder holder;

    /**
     * Gives each tab a custom view whose text comes from the adapter's page title. Tab 0 starts
     * selected in bold 18sp dark grey, and the others start in normal 14sp light grey.
     */
    private void initTabView() {
        holder = null;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_home_tab);
            holder = new PictureBooksDetailsActivity.ViewHolder(tab.getCustomView());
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


        // The selected and unselected styles here repeat the ones in the loop above, so a change
        // to either look must be made in both places.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new PictureBooksDetailsActivity.ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new PictureBooksDetailsActivity.ViewHolder(tab.getCustomView());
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

    /**
     * When LoginSource.isStartLogin returns false, neither the favourite toggle nor the read or
     * membership action runs.
     */
    @OnClick({R.id.tv_collect, R.id.tv_open_member})
    public void onViewClicked(View view) {
        if (!LoginSource.isStartLogin()) {
            return;
        }
        switch (view.getId()) {
            //收藏
            case R.id.tv_collect:
                // A value of 1 means the book is already a favourite. Every other value, including
                // the default 0 before isCollect responds, leads to an add.
                if (isCollect == 1) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.tv_open_member:
                // 开通会员免费看,立即阅读
                if ("开通会员免费看".equals(tvOpenMember.getText().toString().trim())) {
                    startActivity(OpenMemberActivity.class);
                } else {
                    //播放会员专属书籍
                    if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
                        ReaderActivity.start(getContext(), list, childTitle, childImgCover, 1, projectionVideoUrl, tips, qrCode, childId);
                    } else {
                        if (isFree == 1) {
                            ReaderActivity.start(getContext(), list, childTitle, childImgCover, 1, projectionVideoUrl, tips, qrCode, childId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Inverts the base class's choice of status-bar icon colour for this screen.
     */
    @Override
    protected boolean isStatusBarDarkFont() {
        // 返回 true 表示黑色字体或者图标，false 表示白色字体或者图标
        return !super.isStatusBarDarkFont();
    }

    /**
     * Loads the collection details, fills the header, share fields and tag chips, and picks the
     * button layout. The favourite query is issued immediately afterwards.
     */
    private void getDetails() {
        EasyHttp.get(this)
                .api(new ConfluenceDetailsApi().setParam(id))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {

                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        PictureBooksDetailsEntry details = data.getData();
                        // The cover falls back to imgUrl when coverImg is empty, and the resize
                        // suffix is appended in both cases. For example, an empty coverImg with
                        // imgUrl "a.jpg" gives "a.jpg?x-oss-process=image/resize,w_600".
                        coverImg = TextUtils.isEmpty(details.getCoverImg()) ? details.getImgUrl() + "?x-oss-process=image/resize,w_600" : details.getCoverImg() + "?x-oss-process=image/resize,w_600";
                        GlideUtils.setImageUrl(getContext(), imgCover, coverImg);
                        qrCode = details.getCodeUrl();
                        tvTitle.setText(details.getTitle());
                        titleStr = details.getTitle();
                        subTitle = details.getSubTitle();
                        tips = details.getTags();
                        // isFree has to be assigned before setButton or setButtonGroup runs below,
                        // because both branch on it.
                        isFree = details.getIsFree();
                        //副标题
                        tvDesc.setText(details.getSubTitle());
                        // An empty buy URL shows the single read or membership button. A non-empty
                        // one shows the two-button group, whose left button opens the purchase
                        // link.
                        if (TextUtils.isEmpty(details.getYzBuyUrl())) {
                            llMakeUp.setVisibility(View.GONE);
                            tvOpenMember.setVisibility(View.VISIBLE);
                            setButton();
                        } else {
                            llMakeUp.setVisibility(View.VISIBLE);
                            tvOpenMember.setVisibility(View.GONE);
                            setButtonGroup(details.getYzBuyUrl());
                        }
                        // When the tags are empty the adapter is not touched, so it keeps whatever
                        // data it already held.
                        if (!TextUtils.isEmpty(details.getTags())) {
                            List<String> stringList = new ArrayList<>();
                            // The check and the split both use the commaFormat result. "a,b"
                            // yields two chips, "a" and "b", and a tag string without a comma
                            // becomes one chip.
                            if (StringUtils.commaFormat(details.getTags()).contains(",")) {
                                String[] tags = StringUtils.commaFormat(details.getTags()).split(",");
                                for (int i = 0; i < tags.length; i++) {
                                    stringList.add(tags[i]);
                                }
                            } else {
                                stringList.add(details.getTags());
                            }
                            tipsAdapter.setData(stringList);
                        }
                    }
                });
        // This request is sent straight after the details request without waiting for it, so the
        // two callbacks are independent.
        isCollect();
    }

    /**
     * Fetches the favourite state and updates the field together with the icon. When the response
     * or its data is null, both the field and the icon keep their previous values.
     */
    private void isCollect() {
        EasyHttp.post(this)
                .api(new IsCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<IsCollectEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<IsCollectEntry> data) {
                        if (data != null && data.getData() != null) {
                            IsCollectEntry isCollectEntry = data.getData();
                            if (isCollectEntry != null) {
                                isCollect = isCollectEntry.getIsCollect();
                                if (isCollect == 1) {
                                    DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_select);
                                } else {
                                    DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_unselect);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * On success the state is read back from the server through isCollect instead of being flipped
     * locally, and a refresh event with code 200 is posted on the global bus.
     */
    private void addCollect() {
        EasyHttp.post(this)
                .api(new AddCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        isCollect();
                        //刷新
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    /**
     * Mirror of addCollect: after a successful cancel it re-queries the state and posts the same
     * refresh event.
     */
    private void cancelCollect() {
        EasyHttp.post(this)
                .api(new CancelCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        isCollect();
                        //刷新
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    /**
     * Requests the collection's child books, passing the collection id for both id parameters
     * along with the page and size values.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new GetPictureListApi().setParam(String.valueOf(id), String.valueOf(id), page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> data) {
                        // Only the first entry is used. Its page list is requested right away, and
                        // its cover, title, id and video URL are stored for the read buttons. A
                        // total of 0 leaves all of these unset.
                        if (data.getData().getTotal() >= 1) {
                            queryPictureBooks(String.valueOf(data.getData().getList().get(0).getPictureId()));
                            childImgCover = data.getData().getList().get(0).getCoverImg();
                            childTitle = data.getData().getList().get(0).getTitle();
                            childId = String.valueOf(data.getData().getList().get(0).getPictureId());
                            projectionVideoUrl = data.getData().getList().get(0).getProjectionVideoUrl();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    private void saveCord(PlayRecordEntry entry) {
        PlayRecordSource.saveData(entry);
    }

    /**
     * Replaces list as a whole with the page entries of the given child book, and it does so only
     * on success.
     */
    private void queryPictureBooks(String pictureId) {
        EasyHttp.get(this)
                .api(new PictureListItemApi().setParam(pictureId))
                .request(new HttpCallback<HttpData<List<PictureListItemEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<PictureListItemEntry>> data) {
                        list = data.getData();
                    }
                });
    }

    /**
     * Wraps a tab's custom view to reach its label. A new wrapper is created on every callback,
     * and the view itself holds no holder.
     */
    class ViewHolder {
        TextView mTabItemName;


        ViewHolder(View view) {
            mTabItemName = view.findViewById(R.id.tab_item_name);
        }
    }

    /**
     * The page name must match the one passed to onPageStart in onResume, so that the end event
     * pairs with its start.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "绘本合集页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "绘本合集页面");
    }

    /**
     * Styles the single button. Members (getIsVip equals "1") and free books get the round read
     * style, and all other cases get the open-membership style.
     */
    private void setButton() {
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
            tvOpenMember.setTextColor(getResources().getColor(R.color.white));
            tvOpenMember.setText("立即阅读");
        } else {
            if (isFree == 1) {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
                tvOpenMember.setTextColor(getResources().getColor(R.color.white));
                tvOpenMember.setText("立即阅读");
            } else {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.shape_btn_open));
                tvOpenMember.setTextColor(Color.parseColor("#925700"));
                // onViewClicked compares the button text against this exact literal, so changing
                // it in one place alone breaks the membership navigation.
                tvOpenMember.setText("开通会员免费看");
            }
        }
    }

    /**
     * Styles the two-button group with the same three cases as setButton and sets the click
     * handlers here, which replaces any listeners from an earlier call.
     */
    private void setButtonGroup(String yzBuyUrl) {
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            btnLeft.setTextColor(Color.parseColor("#ffffff"));
            btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
            btnLeft.setText("一键购买实体书");
            btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
            btnRight.setText("立即阅读");

            // The left button behaves the same in every branch: it opens the mini program with the
            // buy URL that getDetails passed in.
            btnLeft.setOnClickListener(view -> {
                WeChatUtils.getInstance(PictureBooksDetailsActivity.this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
            });

            btnRight.setOnClickListener(view -> {
                ReaderActivity.start(getContext(), list, childTitle, childImgCover, 1, projectionVideoUrl, tips, qrCode, childId);
            });
        } else {
            if (isFree == 1) {
                btnLeft.setTextColor(Color.parseColor("#ffffff"));
                btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
                btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
                btnLeft.setText("一键购买实体书");
                btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
                btnRight.setText("立即阅读");

                btnLeft.setOnClickListener(view -> {
                    WeChatUtils.getInstance(PictureBooksDetailsActivity.this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
                });

                btnRight.setOnClickListener(view -> {
                    ReaderActivity.start(getContext(), list, childTitle, childImgCover, 1, projectionVideoUrl, tips, qrCode, childId);
                });
            } else {
                // For non-members on paid books the group uses the non-member backgrounds and
                // colours.
                btnLeft.setTextColor(Color.parseColor("#FEBD02"));
                btnLeft.setText("一键购买实体书");
                btnLeft.setBackgroundResource(R.drawable.shape_not_member_left_bg);
                btnRight.setBackgroundResource(R.drawable.shape_not_member_right_bg);
                btnRight.setTextColor(Color.parseColor("#925700"));
                btnRight.setText("开通会员免费看");

                btnLeft.setOnClickListener(view -> {
                    WeChatUtils.getInstance(PictureBooksDetailsActivity.this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
                });
                // This right button opens the membership screen directly, without the label
                // comparison that onViewClicked makes for the single button.
                btnRight.setOnClickListener(view -> {
                    startActivity(OpenMemberActivity.class);
                });
            }
        }
    }

}
