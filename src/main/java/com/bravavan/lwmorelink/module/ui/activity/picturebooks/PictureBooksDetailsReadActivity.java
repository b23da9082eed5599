/*
 * Shows the details page of one picture book, identified by the "id" extra, and decides what the
 * reader may open. initData starts two requests: getDetails and isCollect. When getDetails
 * succeeds it fills the cached fields, shows tags, the video entry and the purchase buttons, and
 * saves a play record. Only then does it call queryPictureBooks, which stores the page list.
 * read() does nothing until that list arrives. It then chooses between the full book, a trimmed
 * preview or the membership screen. The collect toggle calls add or cancel, re-queries the status
 * and posts a refresh event for other listeners.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.DrawableUtils;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.common.utils.TimeUtils;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.AddCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.CancelCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.IsCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.PictureDetailsApi;
import com.bravavan.lwmorelink.module.api.picturedetails.PictureListItemApi;
import com.bravavan.lwmorelink.module.entry.IsCollectEntry;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.ui.activity.share.ShareActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BookTipsAdapter;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.RoundAngleImageView;
import com.lihang.ShadowLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureBooksDetailsReadActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.ry_cover)
    RelativeLayout ryCover;
    @BindView(R.id.ry_yd_zd)
    RelativeLayout ryYdZd;
    @BindView(R.id.img_yd_zd)
    ImageView imgYdZd;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycler_view_tips)
    RecyclerView recyclerViewTips;
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;
    @BindView(R.id.ly_shadow)
    ShadowLayout lyShadow;
    @BindView(R.id.titles)
    TextView titles;
    @BindView(R.id.tv_yd_zd)
    TextView tvYdZd;
    @BindView(R.id.btn_left)
    ShapeTextView btnLeft;
    @BindView(R.id.btn_right)
    ShapeTextView btnRight;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.ry_control)
    RelativeLayout ryControl;
    @BindView(R.id.ry_tips)
    RelativeLayout ryTips;
    /**
     * Whole details response, set in getDetails. read() in the VIP branch, the video click and
     * queryPictureBooks all dereference it, so each depends on details having loaded first.
     */
    PictureBooksDetailsEntry entry;
    private String id;
    private int isFree;
    /**
     * Number of pages a non-member may open in a paid book, taken from getAllowCount; values below
     * 1 send the user to the membership screen instead.
     */
    private int arrowCount;
    private String bookTitle;
    private String projectionVideoUrl;
    private String qrCode;
    private String tips;
    private String imgCoverStr;
    private String coverImg;
    private String title_str;
    private String subTitle;
    /**
     * Collection status from the server: 1 means collected, and any other value, including the
     * initial 0, is treated as not collected.
     */
    private int isCollect;
    private BookTipsAdapter tipsAdapter;
    /**
     * Stays null until queryPictureBooks succeeds; read() uses null to mean the pages are not
     * loaded yet.
     */
    private List<PictureListItemEntry> list;

    /**
     * Only the book id is passed in; every other value on this screen is fetched using that id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PictureBooksDetailsReadActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return super.isStatusBarDarkFont();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_details_read;
    }

    @Override
    protected void initView() {
        setTitle("绘本详情");
        // Every request on this screen sends this id, so it has to be read before initData starts
        // getDetails and isCollect.
        id = getIntent().getStringExtra("id");

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTips.setLayoutManager(llm);
        tipsAdapter = new BookTipsAdapter(this);
        recyclerViewTips.setAdapter(tipsAdapter);
        UserInfoSource.getData(this);
        // The share values are null until getDetails succeeds, so tapping share earlier passes
        // nulls to ShareActivity.
        tvShare.setOnClickListener(v -> ShareActivity.start(this, coverImg, title_str, subTitle, tips, qrCode, id, "2"));
    }

    @Override
    protected void initData() {
        // Details and collection status are requested side by side; the page list is requested
        // from inside the details callback, not here.
        getDetails();
        isCollect();
        imgPlay.setOnClickListener(v -> {
            read();
        });
    }

    /**
     * Example: a non-member opens a paid book with allowCount 3 and 10 pages and gets pages 0–2.
     * With only 2 pages both are passed. With allowCount 0 the membership screen opens. Members
     * and free books get the full list.
     */
    private void read() {
        // nothing to read until the book and its pages have loaded
        if (list == null) {
            return;
        }
        // Members get the title and cover straight from entry. The other branches use bookTitle
        // and imgCoverStr, which getDetails copied from the same entry.
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            ReaderActivity.start(this, list, entry.getTitle(), entry.getCoverImg(), isFree, projectionVideoUrl, tips, qrCode, id);
        } else {
            if (isFree == 1) {
                ReaderActivity.start(this, list, bookTitle, imgCoverStr, isFree, projectionVideoUrl, tips, qrCode, id);
            } else {
                if (arrowCount < 1) {
                    startActivity(OpenMemberActivity.class);
                } else {
                    // non-members only get the first allowed pages, at most the whole book
                    List<PictureListItemEntry> list1 = new ArrayList<>();
                    // Both bounds are needed: the allow count can exceed the page count, and
                    // indexing past list.size() would throw.
                    for (int i = 0; i < arrowCount && i < list.size(); i++) {
                        list1.add(list.get(i));
                    }
                    ReaderActivity.start(this, list1, bookTitle, imgCoverStr, isFree, projectionVideoUrl, tips, qrCode, id);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getDetails() {
        EasyHttp.get(this)
                .api(new PictureDetailsApi().setParam(id))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        // Returning here leaves list null and every field unset, so reading and
                        // sharing stay inert.
                        if (data == null) {
                            return;
                        }
                        entry = data.getData();
                        // The cover falls back to imgUrl when coverImg is empty. The appended OSS
                        // query asks the image service for a copy resized to 600 pixels wide.
                        coverImg = TextUtils.isEmpty(entry.getCoverImg()) ? entry.getImgUrl() : entry.getCoverImg();
                        GlideUtils.setImageUrl(getContext(), imgCover, coverImg + "?x-oss-process=image/resize,w_600");
                        tvTitle.setText(entry.getTitle());
                        qrCode = entry.getCodeUrl();
                        bookTitle = entry.getTitle();
                        // Unlike coverImg, this keeps the raw coverImg without the imgUrl
                        // fallback; the reader and the play record use this value.
                        imgCoverStr = entry.getCoverImg();
                        title_str = entry.getTitle();
                        subTitle = entry.getSubTitle();
                        tips = entry.getTags();
                        // The description prefers the remark and falls back to the subtitle when
                        // the remark is empty.
                        tvDesc.setText(TextUtils.isEmpty(entry.getRemark()) ? entry.getSubTitle() : entry.getRemark());
                        projectionVideoUrl = entry.getProjectionVideoUrl();
                        // If the formatted tags contain a comma, they are split into one chip per
                        // piece, e.g. "a,b" gives two chips. Otherwise the unformatted tag string
                        // becomes the only chip. Empty tags leave the adapter untouched.
                        if (!TextUtils.isEmpty(entry.getTags())) {
                            List<String> list = new ArrayList<>();
                            if (StringUtils.commaFormat(entry.getTags()).contains(",")) {
                                list.addAll(Arrays.asList(StringUtils.commaFormat(entry.getTags()).split(",")));
                            } else {
                                list.add(entry.getTags());
                            }
                            tipsAdapter.setData(list);
                        }
                        // isFree must be assigned before setButton or setButtonGroup runs below,
                        // because both choose their labels and actions from it.
                        isFree = entry.getIsFree();
                        arrowCount = entry.getAllowCount();
                        // The video entry and its icon appear only when a video URL exists;
                        // tapping either opens that URL in BrowserActivity.
                        if (TextUtils.isEmpty(entry.getVideoUrl())) {
                            ryYdZd.setVisibility(View.GONE);
                            imgYdZd.setVisibility(View.GONE);
                        } else {
                            ryYdZd.setVisibility(View.VISIBLE);
                            imgYdZd.setVisibility(View.VISIBLE);
                        }
                        // Without a purchase URL a single read/open-member button is shown; with
                        // one, the two-button group is shown and wired to that URL.
                        if (TextUtils.isEmpty(entry.getYzBuyUrl())) {
                            llMakeUp.setVisibility(View.GONE);
                            tvOpenMember.setVisibility(View.VISIBLE);
                            setButton();
                        } else {
                            llMakeUp.setVisibility(View.VISIBLE);
                            tvOpenMember.setVisibility(View.GONE);
                            setButtonGroup(entry.getYzBuyUrl());
                        }
                        // A local play record, type 0 and stamped with the current time, is saved
                        // each time the details load successfully.
                        PlayRecordEntry playRecordEntry = new PlayRecordEntry();
                        playRecordEntry.setId(id);
                        playRecordEntry.setTitle(title_str);
                        playRecordEntry.setSubTitle(subTitle);
                        playRecordEntry.setType(0);
                        playRecordEntry.setImgCover(imgCoverStr);
                        playRecordEntry.setTime(TimeUtils.getTimestamp());
                        saveCord(playRecordEntry);
                        // Pages are requested only now, because their callback copies entry's
                        // title and subtitle onto each page and needs entry set.
                        queryPictureBooks();
                    }
                });
    }

    private void saveCord(PlayRecordEntry entry) {
        PlayRecordSource.saveData(entry);
    }

    /**
     * The title bar's right action shares the same values as the share text.
     */
    @SingleClick
    @Override
    public void onRightClick(View view) {
        ShareActivity.start(this, coverImg, title_str, subTitle, tips, qrCode, id, "2");
    }

    @OnClick({R.id.tv_open_member, R.id.tv_collect, R.id.tv_shop_cart, R.id.img_yd_zd, R.id.ry_yd_zd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yd_zd:
            case R.id.ry_yd_zd:
                BrowserActivity.start(this, entry.getVideoUrl());
                break;

            //收藏
            case R.id.tv_collect:
                // The choice uses the last status from isCollect; before that reply arrives
                // isCollect is 0, so a tap adds rather than cancels.
                if (isCollect == 1) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;

            //开通会员立即阅读
            case R.id.tv_open_member:
                // The action follows the label that setButton wrote. Changing that text in
                // setButton without changing it here would send members to reading instead of the
                // membership screen.
                String string = tvOpenMember.getText().toString().trim();
                if ("开通会员免费看".equals(string)) {
                    startActivity(OpenMemberActivity.class);
                } else {
                    read();
                }

                break;

            case R.id.tv_shop_cart:
                // The shopping cart only shows a toast.
                toast("敬请期待");
                break;
            default:
        }
    }

    //添加收藏
    private void addCollect() {
        EasyHttp.post(this)
                .api(new AddCollectApi()
                        .setPicture(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // The status is re-fetched rather than flipped locally, so the icon
                        // matches the server. The event tells other book lists to refresh.
                        isCollect();
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    //取消收藏
    private void cancelCollect() {
        EasyHttp.post(this)
                .api(new CancelCollectApi()
                        .setPicture(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Same follow-up as addCollect: re-query the status, then broadcast the
                        // refresh event.
                        isCollect();
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    //是否收藏
    private void isCollect() {
        EasyHttp.post(this)
                .api(new IsCollectApi().setPicture(id))
                .request(new HttpCallback<HttpData<IsCollectEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<IsCollectEntry> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        IsCollectEntry isCollectEntry = data.getData();
                        if (isCollectEntry != null) {
                            isCollect = isCollectEntry.getIsCollect();
                            // The icon switches between selected and unselected; only the value 1
                            // counts as collected.
                            if (isCollect == 1) {
                                DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_select);
                            } else {
                                DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_unselect);
                            }
                        }
                    }
                });
    }

    //绘本列表
    private void queryPictureBooks() {
        EasyHttp.get(this)
                .api(new PictureListItemApi().setParam(String.valueOf(id)))
                .request(new HttpCallback<HttpData<List<PictureListItemEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<PictureListItemEntry>> data) {
                        // Each page gets the book's title and subtitle so ReaderActivity pages
                        // carry them; entry is always set here because this request starts from
                        // the details callback.
                        list = data.getData();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setTitle(entry.getTitle());
                            list.get(i).setSubTitle(entry.getSubTitle());
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page timing opened in onResume; both calls use the same page name
        // so they pair up.
        TCAgent.onPageEnd(getContext(), "绘本阅读详情页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "绘本阅读详情页面");
    }

    /**
     * Members and free books get the solid "read now" style, which read() handles. Other users get
     * the open-member style, which onViewClicked routes to OpenMemberActivity by its text.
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
                tvOpenMember.setText("开通会员免费看");
            }
        }
    }

    /**
     * The left button always opens the WeChat mini program with the purchase URL. The right button
     * reads for members or free books; otherwise it opens the membership screen, with the matching
     * colors and labels.
     */
    private void setButtonGroup(String url) {
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            btnLeft.setTextColor(Color.parseColor("#ffffff"));
            btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
            btnLeft.setText("一键购买实体书");
            btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
            btnRight.setText("立即阅读");
            btnLeft.setOnClickListener(v -> {
                WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", url);
            });
            btnRight.setOnClickListener(v -> {
                read();
            });
        } else {
            if (isFree == 1) {
                btnLeft.setTextColor(Color.parseColor("#ffffff"));
                btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
                btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
                btnLeft.setText("一键购买实体书");
                btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
                btnRight.setText("立即阅读");
                btnLeft.setOnClickListener(v -> {
                    WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", url);
                });
                btnRight.setOnClickListener(v -> {
                    read();
                });
            } else {
                btnLeft.setTextColor(Color.parseColor("#FEBD02"));
                btnLeft.setText("一键购买实体书");
                btnLeft.setBackgroundResource(R.drawable.shape_not_member_left_bg);
                btnRight.setBackgroundResource(R.drawable.shape_not_member_right_bg);
                btnRight.setTextColor(Color.parseColor("#925700"));
                btnRight.setText("开通会员免费看");
                btnLeft.setOnClickListener(v -> {
                    WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", url);
                });
                btnRight.setOnClickListener(v -> {
                    startActivity(OpenMemberActivity.class);
                });
            }
        }
    }
}
