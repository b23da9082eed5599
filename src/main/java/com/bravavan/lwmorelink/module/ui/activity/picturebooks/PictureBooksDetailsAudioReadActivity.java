/*
 * Shows one audio picture book's details and hands playback to MusicAudioService and a full player
 * screen. initView reads the book id from the intent; initData needs that id and fires three
 * requests. The book details fill the cover, text, tags and the buy or member buttons, and save a
 * play-history record. The audio details put a one-track list into the shared MusicAudioCollector,
 * and the collect status sets the favourite icon. Taps send pause, resume or play commands by
 * broadcast according to current_status, and two receivers registered in onCreate keep
 * current_status, current_number, current_progress and the play mode in step with the service.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.DrawableUtils;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.common.utils.TimeUtils;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.AddCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.AudioDetailsApi;
import com.bravavan.lwmorelink.module.api.picturedetails.CancelCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.IsCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.PictureListItemApi;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.IsCollectEntry;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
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
import java.util.List;

public class PictureBooksDetailsAudioReadActivity extends AppActivity implements StatusAction {


    private ConfluenceListEntry confluenceListEntry;


    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ry_control)
    RelativeLayout ryControl;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.btn_left)
    ShapeTextView btnLeft;
    @BindView(R.id.btn_right)
    ShapeTextView btnRight;
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;
    @BindView(R.id.img_yd_zd)
    ImageView imgYdZd;
    @BindView(R.id.tv_yd_zd)
    TextView tvYdZd;
    @BindView(R.id.ry_yd_zd)
    RelativeLayout ryYdZd;
    @BindView(R.id.titles)
    TextView titles;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.recycler_view_tips)
    RecyclerView recyclerViewTips;
    @BindView(R.id.ry_cover)
    RelativeLayout ryCover;
    @BindView(R.id.ry_tips)
    RelativeLayout ryTips;
    @BindView(R.id.ly_shadow)
    ShadowLayout lyShadow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_bg)
    View viewBg;

    /**
     * Holds the book details from getDetails; it stays null until that request succeeds, and the
     * play tap checks it before reading isFree.
     */
    PictureBooksDetailsEntry entry;
    private List<PictureListItemEntry> list;
    /**
     * Copied from the details and read by setButton and setButtonGroup; 1 lets a non-VIP user
     * play.
     */
    private int isFree;
    /**
     * Set from the details' getAllowCount.
     */
    private int arrowCount;

    private String id;
    /**
     * Collect state from the server; 1 means collected, and the collect tap uses it to choose
     * between cancelCollect and addCollect.
     */
    private int isCollect;
    private BookTipsAdapter tipsAdapter;

    private StatusLayout statusLayout;

    private String subTitle;
    private String qrCode;
    private String tips;


    private int current_progress = 0;// 当前播放进度值
    private int current_number = 0; // 当前播放的 媒体索引值
    /**
     * Starting at STATUS_STOPPED means the first play tap, before any status broadcast arrives,
     * sends COMMAND_PLAY.
     */
    private int current_status = MusicAudioService.STATUS_STOPPED;// 当前的播放状态值
    private int input_time = 0;
    private boolean pause_task_flag = false;
    private double rest_of_time = 0.0;

    private String imgCoverStr;
    private String bookTitle;
    private String titleStr;
    private String coverImg;
    private final int REQ_READ_EXTERNAL_STORAGE = 1;
    /**
     * Offset of the service's play mode from MODE_SEQUENTIAL, so sequential mode is 0;
     * StatusChangedReceiver updates it, and start() passes it to the player screen.
     */
    private int default_playMode = 0; // 默认的播放模式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_details_read;
    }

    /**
     * Both receivers are registered in bindBroadcastReceiver and unregistered in onDestroy.
     */
    private StatusChangedReceiver statusChangedReceiver = null;
    private ProgressBarReceiver progressBarReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The service is started before the receivers are registered and before any request is
        // fired, so commands sent from taps or onResume are broadcast while the service is being
        // started.
        startService(new Intent(PictureBooksDetailsAudioReadActivity.this, MusicAudioService.class));


        bindBroadcastReceiver();
        initView();

    }

    /**
     * Entry point for other screens; the id must be a decimal integer string, because getDetails
     * and getAudioDetails parse it with Integer.parseInt, which throws on null or non-numeric
     * text.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PictureBooksDetailsAudioReadActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        statusLayout = findViewById(R.id.status_layout);
        // Every request and the share action use this id, so initData must run after this line.
        id = getIntent().getStringExtra("id");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTips.setLayoutManager(layoutManager);
        tipsAdapter = new BookTipsAdapter(this);
        recyclerViewTips.setAdapter(tipsAdapter);

        UserInfoSource.getData(this);
        // Share uses the fields getDetails fills in, so tapping before the details arrive passes
        // nulls.
        tvShare.setOnClickListener(v -> ShareActivity.start(PictureBooksDetailsAudioReadActivity.this, coverImg
                , titleStr, subTitle, tips, qrCode, id, "2"));

        // The loading state shown here is ended by showComplete in getAudioDetails, which runs
        // even when that response carries no data.
        showLoading();
    }

    @Override
    public void onRightClick(View v) {
        // Same share call as the tvShare button, passing the title bar's click through with the
        // same arguments.
        ShareActivity.start(this, coverImg, titleStr, subTitle, tips, qrCode, id, "2");
    }

    @Override
    protected void initData() {
        // The three requests are independent and may finish in any order; each callback only
        // writes its own fields and views.
        getDetails();
        isCollect();
        getAudioDetails();

        // A VIP (getIsVip equals "1") or a free book (isFree == 1) may play. Anyone else is sent
        // to the membership screen; before the details have arrived, their tap does nothing.
        imgPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
                List<PictureListItemEntry> list1 = new ArrayList<>();
                if (TextUtils.isEmpty(UserInfoSource.getIsVip()) || !"1".equals(UserInfoSource.getIsVip())) {
                    for (int i = 0; i < arrowCount; i++) {
                        list1.add(list.get(i));
                    }
                }
                // With no track loaded in the collector, no command is sent and start() returns
                // without opening the player. Otherwise the state decides the command: playing
                // sends pause, paused sends resume, stopped sends play. Any other status, such as
                // completed or the -1 from a broadcast without a status, sends nothing.
                if (MusicAudioCollector.size() != 0) {
                    switch (current_status) {
                        case MusicAudioService.STATUS_PLAYING:// 播放 状态
                            Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                            break;
                        case MusicAudioService.STATUS_PAUSED:// 暂停 状态
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                            break;
                        case MusicAudioService.STATUS_STOPPED:// 停止 状态 开始播放
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                            break;
                    }
                }
                // Opens the full player after the command, carrying the current status, index,
                // progress and mode.
                start();
            } else if (entry != null) {
                if (entry.getIsFree() == 1) {
                    List<PictureListItemEntry> list1 = new ArrayList<>();
                    if (TextUtils.isEmpty(UserInfoSource.getIsVip()) || !"1".equals(UserInfoSource.getIsVip())) {
                        for (int i = 0; list != null && i < arrowCount && i < list.size(); i++) {
                            list1.add(list.get(i));
                        }
                    }
                    if (MusicAudioCollector.size() != 0) {
                        switch (current_status) {
                            case MusicAudioService.STATUS_PLAYING:// 播放 状态
                                Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                                break;
                            case MusicAudioService.STATUS_PAUSED:// 暂停 状态
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                                break;
                            case MusicAudioService.STATUS_STOPPED:// 停止 状态 开始播放
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                                break;
                        }
                    }
                    start();
                } else {
                    // Non-VIP user on a book that is not free.
                    startActivity(OpenMemberActivity.class);
                }
            }
        });

    }

    private void getDetails() {
        // Integer.parseInt throws before the request starts if id is not numeric.
        EasyHttp.get(this)
                .api(new AudioDetailsApi().setParam(Integer.parseInt(id)))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        if (data != null && data.getData() != null) {

                            entry = data.getData();
                            // Falls back to imgUrl when there is no coverImg; the chosen URL is
                            // also what sharing uses.
                            coverImg = TextUtils.isEmpty(entry.getCoverImg()) ?
                                    entry.getImgUrl() : entry.getCoverImg();
                            // Appends an image-resize query asking for a width of 600, so the list
                            // image is smaller than the original.
                            GlideUtils.setImageUrl(getContext(), imgCover, coverImg + "?x-oss-process=image/resize,w_600");
                            tvTitle.setText(entry.getTitle());
                            qrCode = entry.getCodeUrl();


                            bookTitle = entry.getTitle();
                            imgCoverStr = entry.getCoverImg();
                            titleStr = entry.getTitle();
                            subTitle = entry.getSubTitle();
                            tips = entry.getTags();
                            // isFree must be set here, before setButton or setButtonGroup below,
                            // because both read it to pick their labels and click actions.
                            isFree = entry.getIsFree();

                            tvDesc.setText(TextUtils.isEmpty(entry.getRemark()) ?
                                    entry.getSubTitle() :
                                    entry.getRemark());

                            if (!TextUtils.isEmpty(entry.getTags())) {
                                List<String> tipsList = new ArrayList<>();
                                // The test for a comma and the split both run on commaFormat's
                                // result. For example, "a,b" gives ["a", "b"]. Empty tags
                                // leave the adapter's data as it was.
                                if (StringUtils.commaFormat(entry.getTags()).contains(",")) {
                                    String[] tips = StringUtils.commaFormat(entry.getTags()).split(",");
                                    for (int i = 0; i < tips.length; i++) {
                                        tipsList.add(tips[i]);
                                    }
                                } else {
                                    tipsList.add(entry.getTags());
                                }
                                tipsAdapter.setData(tipsList);
                            }

                            // Without a buy URL, a single member or play button is shown. With
                            // one, the two-button group takes its place, and its left button opens
                            // the purchase page.
                            if (TextUtils.isEmpty(entry.getYzBuyUrl())) {
                                llMakeUp.setVisibility(View.GONE);
                                tvOpenMember.setVisibility(View.VISIBLE);
                                setButton();
                            } else {
                                llMakeUp.setVisibility(View.VISIBLE);
                                tvOpenMember.setVisibility(View.GONE);
                                setButtonGroup(entry.getYzBuyUrl());
                            }

                            isFree = entry.getIsFree();
                            arrowCount = entry.getAllowCount();

                            // The reading-guide entry is shown only when the details carry a video
                            // URL, and onViewClicked opens that URL.
                            if (TextUtils.isEmpty(entry.getVideoUrl())) {
                                ryYdZd.setVisibility(View.GONE);
                                imgYdZd.setVisibility(View.GONE);
                            } else {
                                ryYdZd.setVisibility(View.VISIBLE);
                                imgYdZd.setVisibility(View.VISIBLE);
                            }

                            // Records this book in the play history as type 3, stamped with the
                            // current time.
                            PlayRecordEntry playRecordEntity = new PlayRecordEntry();

                            playRecordEntity.setId(id);
                            playRecordEntity.setTitle(titleStr);
                            playRecordEntity.setSubTitle(bookTitle);
                            playRecordEntity.setType(3);
                            playRecordEntity.setImgCover(imgCoverStr);
                            playRecordEntity.setTime(TimeUtils.getTimestamp());

                            saveRecord(playRecordEntity);
                        }
                    }
                });
    }

    /**
     * Thin wrapper so the history write sits in one place.
     */
    private void saveRecord(PlayRecordEntry playRecordEntity) {
        PlayRecordSource.saveData(playRecordEntity);
    }

    @OnClick({R.id.img_yd_zd, R.id.tv_shop_cart,
            R.id.tv_collect, R.id.tv_open_member, R.id.ry_yd_zd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yd_zd: // 阅读指导
            case R.id.ry_yd_zd:
                // Uses entry directly, so this relies on the details having loaded before the
                // guide views are tapped.
                BrowserActivity.start(PictureBooksDetailsAudioReadActivity.this, entry.getVideoUrl());
                break;
            case R.id.tv_shop_cart:
                toast("敬请期待");
                break;
            case R.id.tv_collect:
                // Any value other than 1, including the initial 0 before isCollect answers, is
                // treated as not collected.
                if (isCollect == 1) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.tv_open_member:
                // The label decides the action. It equals the text setButton gives a non-VIP user
                // on a paid book, which opens the member screen. Any other label, such as the play
                // label, takes the same toggle-and-open path as the play image.
                if ("开通会员免费看".equals(tvOpenMember.getText().toString().trim())) {
                    startActivity(OpenMemberActivity.class);
                } else {
                    if (MusicAudioCollector.size() != 0) {
                        switch (current_status) {
                            case MusicAudioService.STATUS_PLAYING:// 播放 状态
                                Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                                break;
                            case MusicAudioService.STATUS_PAUSED:// 暂停 状态
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                                break;
                            case MusicAudioService.STATUS_STOPPED:// 停止 状态 开始播放
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                                break;
                        }
                    }
                    start();
                }
                break;
        }
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        EasyHttp.post(this)
                .api(new AddCollectApi()
                        .setAudioId(id))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Re-reads the state from the server instead of flipping isCollect
                        // locally, so the icon shows what the server stored.
                        isCollect();
                        // Posts a RefreshBooksWrap carrying 200 on the global event bus for any
                        // subscriber that lists collected books.
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        EasyHttp.post(this)
                .api(new CancelCollectApi()
                        .setAudioId(id))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Same refresh as addCollect after a successful cancel.
                        isCollect();
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }


    /**
     * 是否收藏
     */
    private void isCollect() {
        EasyHttp.post(this)
                .api(new IsCollectApi()
                        .setAudioId(id))
                .request(new HttpCallback<HttpData<IsCollectEntry>>(this) {

                    @Override
                    public void onSucceed(HttpData<IsCollectEntry> data) {
                        // Each level may be null; a missing entry leaves isCollect and the icon
                        // unchanged.
                        if (data != null) {
                            if (data.getData() != null) {
                                IsCollectEntry entry = data.getData();
                                if (entry != null) {
                                    // Only 1 shows the selected icon; every other value shows the
                                    // unselected one.
                                    isCollect = entry.getIsCollect();
                                    if (isCollect == 1) {
                                        DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_select);
                                    } else {
                                        DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_unselect);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 绘本列表
     */
    private void queryPictureBooks() {
        EasyHttp.get(this)
                .api(new PictureListItemApi().setParam(String.valueOf(id)))
                .request(new HttpCallback<HttpData<List<PictureListItemEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<PictureListItemEntry>> data) {
                        // Replaces list with the response data, which the play tap reads together
                        // with arrowCount.
                        list = data.getData();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so TalkingData measures the time this page is in
        // front.
        TCAgent.onPageEnd(getContext(), "音频绘本详情页面");
    }


    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "音频绘本详情页面");

        // Asks the service to report its state. Any answer comes through StatusChangedReceiver,
        // which refreshes current_status and current_number after a return from the player screen.
        sendBroadcastOnCommand(MusicAudioService.COMMAND_REQUEST_STATE);
    }

    private void setButton() {
        // VIP status is the string "1" from UserInfoSource; anything else, including empty, counts
        // as non-VIP.
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
            tvOpenMember.setTextColor(getResources().getColor(R.color.white));
            tvOpenMember.setText("立即播放");
        } else {
            // A free book gets the same play styling as VIP; otherwise the member styling and
            // label are used, and onViewClicked checks for that label.
            if (isFree == 1) {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
                tvOpenMember.setTextColor(getResources().getColor(R.color.white));
                tvOpenMember.setText("立即播放");
            } else {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.shape_btn_open));
                tvOpenMember.setTextColor(Color.parseColor("#925700"));
                tvOpenMember.setText("开通会员免费看");
            }
        }
    }

    private void setButtonGroup(String yzBuyUrl) {
        // Called only when the details carry a buy URL. The left button always opens the WeChat
        // mini program with yzBuyUrl. The right button plays or opens the member screen, following
        // the same VIP and free rules as setButton.
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            btnLeft.setTextColor(Color.parseColor("#ffffff"));
            btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
            btnLeft.setText("一键购买实体书");
            btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
            btnRight.setText("立即播放");
            // Routes through the play image's listener so the same VIP and free checks and the
            // state-based command apply.
            btnRight.setOnClickListener(v -> {
                imgPlay.performClick();
            });
            btnLeft.setOnClickListener(view -> {
                WeChatUtils.getInstance(PictureBooksDetailsAudioReadActivity.this).sendOpenApplets("YOUR_WECHAT_APPLET_ID",
                        yzBuyUrl);
            });
        } else {
            if (isFree == 1) {
                btnLeft.setTextColor(Color.parseColor("#ffffff"));
                btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
                btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
                btnLeft.setText("一键购买实体书");
                btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
                btnRight.setText("立即播放");
                btnRight.setOnClickListener(v -> {
                    imgPlay.performClick();
                });
                btnLeft.setOnClickListener(view -> {
                    WeChatUtils.getInstance(PictureBooksDetailsAudioReadActivity.this).sendOpenApplets("YOUR_WECHAT_APPLET_ID",
                            yzBuyUrl);
                });
            } else {
                // Paid book for a non-VIP user: the right button goes to the member screen instead
                // of playing.
                btnLeft.setTextColor(Color.parseColor("#FEBD02"));
                btnLeft.setText("一键购买实体书");
                btnLeft.setStrokeColor(Color.parseColor("#FEBD02"));
                btnLeft.setSolidColor(Color.parseColor("#fef8e5"));
                btnLeft.setStrokeWidth(1);
                btnRight.setStartColor(Color.parseColor("#FFBA1D"));
                btnRight.setEndColor(Color.parseColor("#FFE57A"));
                btnRight.setTextColor(Color.parseColor("#925700"));
                btnRight.setText("开通会员免费看");
                btnRight.setOnClickListener(v -> {
                    startActivity(OpenMemberActivity.class);
                });
                btnLeft.setOnClickListener(view -> {
                    WeChatUtils.getInstance(PictureBooksDetailsAudioReadActivity.this).sendOpenApplets("YOUR_WECHAT_APPLET_ID",
                            yzBuyUrl);
                });
            }
        }
    }

    /**
     * 初始化时绑定 相应的 广播接收器
     */
    private void bindBroadcastReceiver() {
        // 注册广播
        statusChangedReceiver = new StatusChangedReceiver();
        // The action strings must match the ones MusicAudioService broadcasts on; a mismatch
        // leaves status and progress stale without any error.
        IntentFilter statusFilter = new IntentFilter("MusicService.ACTTION_UPDATE");
        registerReceiver(statusChangedReceiver, statusFilter);

        progressBarReceiver = new ProgressBarReceiver();
        // Progress updates come on a separate action from status changes.
        IntentFilter progressFilter = new IntentFilter("MusicService.PROGRESS");
        registerReceiver(progressBarReceiver, progressFilter);
    }

    /**
     * 发送广播  给 播放服务
     */
    private void sendBroadcastOnCommand(int command) {
        // 通过 intent 向 播放服务 MusicService 发送命令
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        // Only COMMAND_PLAY carries a track index; pause, resume and state requests act on
        // whatever the service holds. The index comes from current_number, which is 0 here because
        // the list has one track at index 0.
        if (command == MusicAudioService.COMMAND_PLAY) {
            intent.putExtra("number", this.current_number);
        }
        sendBroadcast(intent);
    }

    /**
     * Supplies the StatusLayout for StatusAction; initView assigns it before it calls showLoading.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Does nothing until getAudioDetails has put a track into MusicAudioCollector, so early taps
     * neither play nor navigate.
     */
    private void start() {
        if (MusicAudioCollector.size() != 0) {
            Intent intent = new Intent(this, HearPictureNewBooksActivity.class);
            intent.putExtra("current_number", current_number);
            intent.putExtra("current_status", current_status);
            intent.putExtra("current_progress", current_progress);
            intent.putExtra("current_PlayMode", default_playMode);
            startActivity(intent);
        }
    }

    /**
     * 将时间(毫秒)转为 --:--
     */
    public String durationToString(int duration) {
        // Truncates to whole seconds and splits into minutes and seconds. For example, 125000 ms
        // gives 125 s, then minute 2 and second 5.
        int time = duration / 1000;
        int minute = time / 60;
        int second = time % 60;
        StringBuilder stringBuilder = new StringBuilder();
        // Each part is zero-padded to two digits, so the example becomes "02:05". Minutes are not
        // capped: 6000000 ms gives "100:00".
        if (minute < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(minute).append(':');
        if (second < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    /**
     * 音频详情
     */
    private void getAudioDetails() {
        // Requests the same AudioDetailsApi as getDetails but parses the response as
        // ConfluenceListEntry to build the playback track.
        EasyHttp.get(this)
                .api(new AudioDetailsApi().setParam(Integer.parseInt(id)))
                .request(new HttpCallback<HttpData<ConfluenceListEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<ConfluenceListEntry> data) {
                        // Ends the loading state even when the response has no data, so the page
                        // never stays on the loading view after a successful call.
                        showComplete();
                        if (data != null && data.getData() != null) {

                            confluenceListEntry = data.getData();
                            // The collector is shared with the service and the player screen, so
                            // its old tracks are cleared before this book's single track is set.
                            if (MusicAudioCollector.getSongsList().size() > 0) {
                                MusicAudioCollector.getSongsList().clear();
                            }
                            ArrayList<MusicEntry> list = new ArrayList<>();
                            // Index 0 matches the current_number sent with COMMAND_PLAY. The
                            // duration is converted from seconds to milliseconds, so 90 s becomes
                            // 90000.
                            list.add(new MusicEntry(
                                    0
                                    , confluenceListEntry.getId(), confluenceListEntry.getTitle()
                                    , confluenceListEntry.getSubTitle(), confluenceListEntry.getAudioId()
                                    , confluenceListEntry.getCoverImg(), confluenceListEntry.getPlayUrl()
                                    , confluenceListEntry.getPlaySecond() * 1000,
                                    confluenceListEntry.getIsFree()));
                            MusicAudioCollector.setSongsList(list);
                            // Keeps the shared total in step with the new list, which is 1 here.
                            MusicAudioCollector.song_total_number = MusicAudioCollector.size();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Receivers registered in onCreate must be unregistered here, or the activity leaks them.
        if (statusChangedReceiver != null) {
            unregisterReceiver(statusChangedReceiver);
        }

        if (progressBarReceiver != null) {
            unregisterReceiver(progressBarReceiver);
        }

        // Only the stopped state stops the service. Playing, paused or completed leaves it running
        // after this screen closes.
        if (current_status == MusicAudioService.STATUS_STOPPED) {
            stopService(new Intent(PictureBooksDetailsAudioReadActivity.this, MusicAudioService.class));
        } // 要是处于播放状态时退出  不结束 播放服务
    }

    /**
     * 用于 更新 播放状态 的广播接收器
     */
    class StatusChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast has no status extra.
            int status = intent.getIntExtra("status", -1);
            // Play-mode broadcasts carry a mode, not a playback state, so they must not overwrite
            // current_status.
            if (status != MusicAudioService.STATUS_PLAY_MODE) {
                current_status = status;
            }
            switch (status) {
                case MusicAudioService.STATUS_PLAYING:// 播放 状态
                    Log.w("DisplayActivity", "STATUS_PLAYING");
                    // Reads the index straight from the service's static accessor, so the next
                    // COMMAND_PLAY resumes the track that is actually playing.
                    current_number = MusicAudioService.getCurrent_number();
                    break;
                case MusicAudioService.STATUS_PAUSED:// 暂停 状态
                    Log.w("DisplayActivity", "STATUS_PAUSED");
                    break;
                case MusicAudioService.STATUS_COMPLETED:// 完成 状态
                    Log.w("DisplayActivity", "STATUS_COMPLETED");
                    break;
                case MusicAudioService.STATUS_STOPPED:// 停止 状态
                    Log.w("DisplayActivity", "STATUS_STOPPED");
                    break;
                case MusicAudioService.STATUS_PLAY_MODE:
                    // Stores the mode relative to MODE_SEQUENTIAL; a missing extra yields 0. For
                    // example, a mode of MODE_SEQUENTIAL + 2 is stored as 2.
                    default_playMode = intent.getIntExtra("playMode", MusicAudioService.MODE_SEQUENTIAL) -
                            MusicAudioService.MODE_SEQUENTIAL;
                    break;
            }
        }
    }

    /**
     * 播放进度 更新
     */
    class ProgressBarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int content = intent.getIntExtra("content", 0);
            switch (content) {

                case MusicAudioService.PROGRESS_DURATION:

                    int duration = intent.getIntExtra("duration", 0);
                    break;

                case MusicAudioService.PROGRESS_UPDATE:

                    // Stored so start() can pass the latest position to the player screen; a
                    // missing extra resets it to 0.
                    current_progress = intent.getIntExtra("current_progress", 0);
                    break;

                default:
                    break;
            }
        }
    }

}
