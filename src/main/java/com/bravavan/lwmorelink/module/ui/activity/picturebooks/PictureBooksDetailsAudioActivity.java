/*
 * Shows one picture book's detail page: cover, title, tag chips, an intro tab and an episode tab,
 * plus buttons to collect, share, buy the printed book and play. onCreate starts MusicAudioService
 * and registers two receivers, which copy the service's status, current track, play mode and
 * progress into fields. The data requests load the episode list into MusicAudioCollector, pick a
 * button layout from the details and VIP flag, and read the collect state. Play clicks and
 * EventBus row events send control broadcasts and then open HearPictureNewBooksActivity with those
 * fields. onDestroy stops the service only when playback is stopped, so audio can outlive the
 * page.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.utils.DrawableUtils;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.wrap.MyAudioServiceWrap;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.AddCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.CancelCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceDetailsApi;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceItemAudioListApi;
import com.bravavan.lwmorelink.module.api.picturedetails.IsCollectApi;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.IsCollectEntry;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsAudioChildFragment;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsBrowFragment;
import com.bravavan.lwmorelink.module.ui.activity.share.ShareActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BookTipsAdapter;
import com.bravavan.manager.EventBusManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.RoundAngleImageView;
import com.lihang.ShadowLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc   :  绘本详情页面
 */
public class PictureBooksDetailsAudioActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recycler_view_tips)
    RecyclerView recyclerViewTips;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.ry_control)
    RelativeLayout ryControl;
    @BindView(R.id.btn_left)
    ShapeTextView btnLeft;
    @BindView(R.id.btn_right)
    ShapeTextView btnRight;
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;
    @BindView(R.id.ly_shadow)
    ShadowLayout lyShadow;

    private BookTipsAdapter tipsAdapter;
    /**
     * Filled only by getDetails and passed to ShareActivity; a share tapped before the details
     * arrive passes nulls for all but id.
     */
    private String id, titleStr, subTitle, tips, coverImg, qrCode;
    /**
     * 1 means collected, any other value means not; the collect click reads it to choose between
     * cancelCollect and addCollect.
     */
    private int isCollect;
    /**
     * Set from the details; 1 lets a non-VIP user play, so it must be assigned before setButton or
     * setButtonGroup runs, as getDetails does.
     */
    private int isFree;

    private ViewHolder holder;    // Tab 控制器

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    //跳转这个页面调用
    public static void start(Context context, String id) {
        // The id extra must be a decimal integer string, because initView parses it with
        // Integer.valueOf, which throws on null or non-numeric text.
        Intent intent = new Intent(context, PictureBooksDetailsAudioActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定控件
        // The service is started before the receivers exist, so control broadcasts sent later from
        // this page have a live service to receive them.
        startService(new Intent(PictureBooksDetailsAudioActivity.this, MusicAudioService.class));
        // Registering here means status and progress updates are tracked from creation until
        // onDestroy unregisters them.
        bindBroadcastReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("绘本详情");
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Page 0 is the intro ("简介") and page 1 the episode list ("绘本"); both fragments get the
        // numeric book id.
        mPagerAdapter.addFragment(PictureBooksDetailsBrowFragment.getInstance(Integer.valueOf(id)), "简介");
        mPagerAdapter.addFragment(PictureBooksDetailsAudioChildFragment.getInstance(Integer.valueOf(id)), "绘本");
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs before setCurrentItem(1), so the tab listener is already registered when the pager
        // moves to page 1.
        initTabView();
        // Switching to page 1 makes the TabLayout fire onTabUnselected for tab 0 and onTabSelected
        // for tab 1, so the episode tab ends up bold and 18sp although initTabView styled tab 0 as
        // selected.
        viewPager.setCurrentItem(1);
        tabLayout.getTabAt(1);

        tvShare.setOnClickListener(v -> {
            ShareActivity.start(this, coverImg, titleStr, subTitle, tips, qrCode, id, "2");
        });
        LinearLayoutManager tipsManager = new LinearLayoutManager(this);
        tipsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTips.setLayoutManager(tipsManager);
        tipsAdapter = new BookTipsAdapter(this);
        recyclerViewTips.setAdapter(tipsAdapter);
        // The check avoids a second register call, for example when initView runs again on an
        // already registered instance.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }

    }

    @Override
    protected void initData() {
        // The three requests are independent and their callbacks may arrive in any order; each
        // updates only its own views and fields.
        getData();
        getDetails();
        isCollect();
        // The toggle uses the last value isCollect() loaded, which stays 0 until that request
        // returns, so an early tap always tries addCollect.
        tvCollect.setOnClickListener(v -> {
            if (isCollect == 1) {
                cancelCollect();
            } else {
                addCollect();
            }
        });
    }

    @Override
    @SingleClick
    public void onRightClick(View v) {
        // Same share call as the tvShare click, with "2" as the final argument.
        ShareActivity.start(this, coverImg, titleStr, subTitle, tips, qrCode, id, "2");
    }

    //初始化Tab及切换样式
    private void initTabView() {
        // Every tab gets the item_home_tab custom view; unselected style is grey 14sp normal,
        // selected is dark 18sp bold, and both listener callbacks re-apply those two styles.
        holder = null;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom view must be set before the ViewHolder looks up tab_item_name in it,
            // otherwise getCustomView returns null.
            tab.setCustomView(R.layout.item_home_tab);
            holder = new ViewHolder(tab.getCustomView());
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh ViewHolder is built on each callback, so the shared holder field only
                // points at the tab handled last.
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Keeps the pager in step when the user taps a tab rather than swiping.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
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

    //tab_bar切换逻辑控件
    class ViewHolder {
        /**
         * The TextView inside a tab's custom view, looked up by tab_item_name.
         */
        TextView mTabItemName;
        ViewHolder(View view) {
            mTabItemName = view.findViewById(R.id.tab_item_name);
        }
    }

    @OnClick({R.id.tv_open_member})
    public void onViewClicked() {
        // The choice rests on the label setButton wrote: the member text opens membership, while
        // "立即播放" toggles playback and then opens the player.
        if ("开通会员免费看".equals(tvOpenMember.getText().toString().trim())) {
            startActivity(OpenMemberActivity.class);
        } else {
            // With an empty track list no command is sent and start() also does nothing.
            if (MusicAudioCollector.size() != 0) {
                // The command follows the status last broadcast by the service: playing sends
                // pause, paused sends resume, stopped sends play with current_number; any other
                // status, such as completed, sends nothing.
                switch (current_status) {
                    case MusicAudioService.STATUS_PLAYING://播放中
                        Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                        break;
                    case MusicAudioService.STATUS_PAUSED://暂停中
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                        break;
                    case MusicAudioService.STATUS_STOPPED://停止播放
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                        break;
                    default:
                        break;
                }
            }
            // Called right after the broadcast, before the service can reply, so the player
            // receives the status from before this click.
            start();
        }
    }

    /**
     * 根据章节点播详情，以及绘本播放规则，统一处理控件样式
     * @param yzBuyUrl 购买小程序链接
     */
    private void setButtonGroup(String yzBuyUrl) {
        // VIP is the string "1" from UserInfoSource; VIP users and free books get the same buy and
        // play pair, and only a paid book for a non-VIP user gets the membership button.
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            //用户是会员，显示双按钮；音频可播放
            btnLeft.setTextColor(Color.parseColor("#ffffff"));
            btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
            btnLeft.setText("一键购买实体书");
            btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
            btnRight.setText("立即播放");
            btnRight.setOnClickListener(v -> {
                // Same status-to-command mapping as onViewClicked.
                if (MusicAudioCollector.size() != 0) {
                    switch (current_status) {
                        case MusicAudioService.STATUS_PLAYING://播放中
                            Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                            break;
                        case MusicAudioService.STATUS_PAUSED://暂停中
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                            break;
                        case MusicAudioService.STATUS_STOPPED://停止播放
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                            break;
                        default:
                            break;
                    }
                }
                start();
            });
            btnLeft.setOnClickListener(v -> {
                // The buy link from the details is opened as a WeChat mini-program page, with the
                // same call in all three branches.
                WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
            });
        } else if (isFree == 1) {
            //用户非会员，该绘本免费；显示双按钮，音频可播放
            btnLeft.setTextColor(Color.parseColor("#ffffff"));
            btnLeft.setBackgroundResource(R.drawable.shape_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_member_right_bg);
            btnLeft.setText("一键购买实体书");
            btnRight.setTextColor(getResources().getColor(R.color.common_accent_color));
            btnRight.setText("立即播放");
            btnRight.setOnClickListener(v -> {
                if (MusicAudioCollector.size() != 0) {
                    switch (current_status) {
                        case MusicAudioService.STATUS_PLAYING://播放中
                            Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                            break;
                        case MusicAudioService.STATUS_PAUSED://暂停中
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                            break;
                        case MusicAudioService.STATUS_STOPPED://停止播放
                            sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                            break;
                        default:
                            break;
                    }
                }
                start();
            });
            btnLeft.setOnClickListener(v -> {
                WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
            });
        } else {
            //用户非会员，该绘本非免费；右按钮引导开通会员
            btnLeft.setTextColor(Color.parseColor("#FEBD02"));
            btnLeft.setText("一键购买实体书");
            btnLeft.setBackgroundResource(R.drawable.shape_not_member_left_bg);
            btnRight.setBackgroundResource(R.drawable.shape_not_member_right_bg);
            btnRight.setTextColor(Color.parseColor("#925700"));
            btnRight.setText("开通会员免费看");
            // Only this branch leads to membership; its right button sends no playback command.
            btnRight.setOnClickListener(v -> {
                startActivity(OpenMemberActivity.class);
            });
            btnLeft.setOnClickListener(v -> {
                WeChatUtils.getInstance(this).sendOpenApplets("YOUR_MINI_PROGRAM_ID", yzBuyUrl);
            });
        }
    }

    //绘本详情数据请求
    private void getDetails() {
        EasyHttp.get(this)
                .api(new ConfluenceDetailsApi().setParam(id))
                .request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> result) {
                        // The details fill the header and keep the share fields, and isFree is set
                        // here before either button method reads it.
                        PictureBooksDetailsEntry data1 = result.getData();
                        GlideUtils.setImageUrl(getContext(), imgCover, data1.getImgUrl());
                        tvTitle.setText(data1.getTitle());
                        tvDesc.setText(data1.getSubTitle());
                        titleStr = data1.getTitle();
                        subTitle = data1.getSubTitle();
                        tips = data1.getTags();
                        coverImg = data1.getImgUrl();
                        qrCode = data1.getCodeUrl();
                        isFree = data1.getIsFree();

                        // 没有购买链接时显示单按钮，有则显示购买与播放双按钮
                        if (TextUtils.isEmpty(data1.getYzBuyUrl())) {
                            llMakeUp.setVisibility(View.GONE);
                            tvOpenMember.setVisibility(View.VISIBLE);
                            setButton();
                        } else {
                            llMakeUp.setVisibility(View.VISIBLE);
                            tvOpenMember.setVisibility(View.GONE);
                            setButtonGroup(data1.getYzBuyUrl());
                        }
                        // No tags leave the chip adapter as it was; text without a comma becomes
                        // one chip holding the raw tags.
                        if (!TextUtils.isEmpty(data1.getTags())) {
                            List<String> list = new ArrayList<>();
                            // The test for a comma and the split both run on commaFormat's
                            // result. For example, "a,b" gives two chips, "a,,b" keeps an
                            // empty middle chip, and a trailing comma is dropped by split.
                            if (StringUtils.commaFormat(data1.getTags()).contains(",")) {
                                String[] splitTip = StringUtils.commaFormat(data1.getTags()).split(",");
                                for (int i = 0; i < splitTip.length; i++) {
                                    list.add(splitTip[i]);
                                }
                            } else {
                                list.add(data1.getTags());
                            }
                            tipsAdapter.setData(list);
                        }
                    }
                });
    }

    /**
     * @desc   : 绘本-分集数据请求
     */
    private int current_progress = 0;
    private int current_number = 0;
    private int current_status = MusicAudioService.STATUS_STOPPED;
    private int input_time = 0;
    private boolean pause_task_flag = false;
    private double rest_of_time = 0;

    private final int REQ_READ_EXTERNAL_STORAGE = 1;
    private int default_playMode = 0;  //记录当前播放模式
    private List<ConfluenceListEntry> list = new ArrayList<>();

    private void getData() {
        EasyHttp.get(this)
                .api(new ConfluenceItemAudioListApi().setParam(page, size, String.valueOf(id)))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> result) {
                        // Replaces the list field with this page's episodes; the request is built
                        // from page, size and the book id.
                        list = result.getData().getList();
                        ArrayList<MusicEntry> songs = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each episode becomes a MusicEntry whose first value is its index i,
                            // the same index later sent as current_number with COMMAND_PLAY.
                            songs.add(new MusicEntry(i,
                                    list.get(i).getAudioId(),
                                    list.get(i).getTitle(),
                                    list.get(i).getSubTitle(),
                                    list.get(i).getAudioId(),
                                    list.get(i).getCoverImg(),
                                    list.get(i).getPlayUrl(),
                                    list.get(i).getPlaySecond() * 1000,
                                    list.get(i).getIsFree())
                            );
                        }
                        // The collector is shared with the service and player, so the list becomes
                        // the playback queue and song_total_number is kept equal to its size.
                        MusicAudioCollector.setSongsList(songs);
                        MusicAudioCollector.song_total_number = MusicAudioCollector.size();
                    }
                });
    }



    //判断绘本是否被收藏
    private void isCollect() {
        EasyHttp.post(this)
                .api(new IsCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<IsCollectEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<IsCollectEntry> data) {
                        // A missing body or payload leaves isCollect and the icon unchanged.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        IsCollectEntry result = data.getData();
                        if (result != null) {
                            isCollect = result.getIsCollect();
                            if (isCollect == 1) {
                                // The left drawable shows the state: selected icon when collected,
                                // unselected icon otherwise.
                                DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_select);
                            } else {
                                DrawableUtils.setDrawableLeft(getContext(), tvCollect, R.mipmap.icon_collect_unselect);
                            }
                        }
                    }
                });
    }

    //绘本收藏
    private void addCollect() {
        EasyHttp.post(this)
                .api(new AddCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Reloads the state rather than setting isCollect locally, so the icon and
                        // the toggle follow the server.
                        isCollect();
                        // 通知书架界面更新
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    //绘本取消收藏
    private void cancelCollect() {
        EasyHttp.post(this)
                .api(new CancelCollectApi().setConfluence(id))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Same reload-then-notify order as addCollect.
                        isCollect();
                        // 通知书架界面更新
                        EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));
                    }
                });
    }

    /**
     * 在 onPause 方法中调用 pageEnd
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so each visible span is
        // reported to TCAgent.
        TCAgent.onPageEnd(getContext(), "音频绘本合集页面");
    }

    /**
     * 在 onResume 方法中调用 pageStart
     */
    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "音频绘本合集页面");
    }

    private void setButton() {
        // Same three cases as setButtonGroup, but only label and colours change; the click is
        // handled by onViewClicked, which reads the label written here.
        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
            tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
            tvOpenMember.setTextColor(getResources().getColor(R.color.white));
            tvOpenMember.setText("立即播放");
        } else {
            if (isFree == 1) {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.button_round_selector));
                tvOpenMember.setTextColor(getResources().getColor(R.color.white));
                tvOpenMember.setText("立即播放");
            } else {
                tvOpenMember.setBackground(getResources().getDrawable(R.drawable.shape_btn_open));
                tvOpenMember.setTextColor(Color.parseColor("#925700"));
                // This exact text is what onViewClicked compares to decide to open
                // OpenMemberActivity.
                tvOpenMember.setText("开通会员免费看");
            }
        }
    }

    /**
     * @desc   : 音频播放
     */

    private StatusChangedReceiver statusChangedReceiver = null;
    private ProgressBarReceiver progressBarReceiver = null;

    //绑定广播和注册广播
    private void bindBroadcastReceiver() {
        statusChangedReceiver = new StatusChangedReceiver();
        // Status and play-mode updates arrive on this action; progress and duration arrive
        // separately on MusicService.PROGRESS.
        IntentFilter statusFilter = new IntentFilter("MusicService.ACTTION_UPDATE");
        registerReceiver(statusChangedReceiver, statusFilter);
        progressBarReceiver = new ProgressBarReceiver();
        IntentFilter progressFilter = new IntentFilter("MusicService.PROGRESS");
        registerReceiver(progressBarReceiver, progressFilter);
    }
    //发送广播
    private void sendBroadcastOnCommand(int command) {
        // The service listens on this action; only COMMAND_PLAY also carries the track index, so
        // pause and resume act on whatever track the service already holds.
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        if (command == MusicAudioService.COMMAND_PLAY) {
            intent.putExtra("number", current_number);
        }
        sendBroadcast(intent);
    }

    /**
     * Delivered on the main thread, the same thread the receivers run on, so the shared status
     * fields are only touched from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnMyAudioServiceWrap(MyAudioServiceWrap music) {
        // A row other than the current track starts that track with command 0, as from the
        // stopped state; the current track's row toggles like the play buttons. Then the player
        // opens.
        int status = music.position == current_number ? current_status : MusicAudioService.STATUS_STOPPED;
        // Updating current_number before the switch makes a COMMAND_PLAY name the tapped row, for
        // example row 3 while row 1 plays sends play with number 3.
        current_number = music.position;
        if (MusicAudioCollector.size() != 0) {
            switch (status) {
                case MusicAudioService.STATUS_PLAYING://播放中
                    Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                    sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                    break;
                case MusicAudioService.STATUS_PAUSED://暂停中
                    sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                    break;
                case MusicAudioService.STATUS_STOPPED://停止播放
                    sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                    break;
                default:
                    break;
            }
        }
        start();
    }



    //跳转进入播放界面
    private void start() {
        // Nothing opens until getData has filled the collector, so an early tap does nothing.
        if (MusicAudioCollector.size() != 0) {
            Intent intent = new Intent(this, HearPictureNewBooksActivity.class);
            // The player gets the track index, the last status, the last progress value and the
            // play-mode offset tracked by the receivers.
            intent.putExtra("current_number", current_number);
            intent.putExtra("current_status", current_status);
            intent.putExtra("current_progress", current_progress);
            intent.putExtra("current_PlayMode", default_playMode);
            startActivity(intent);
        }
    }

    //注销广播、停止服务并注销事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusChangedReceiver != null) {
            unregisterReceiver(statusChangedReceiver);
        }
        if (progressBarReceiver != null) {
            unregisterReceiver(progressBarReceiver);
        }
        // A playing or paused service keeps running after the page closes; only a stopped one is
        // ended here.
        if (current_status == MusicAudioService.STATUS_STOPPED) {
            Intent intent = new Intent(PictureBooksDetailsAudioActivity.this, MusicAudioService.class);
            stopService(intent);
        }
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }

    //监听广播自定义事件
    class StatusChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a status gives -1, which is stored as current_status and matches
            // none of the cases below.
            int status = intent.getIntExtra("status", -1);
            // A play-mode broadcast carries no playback status, so it must not overwrite
            // current_status.
            if (status != MusicAudioService.STATUS_PLAY_MODE) {
                current_status = status;
            }
            switch (status) {
                case MusicAudioService.STATUS_PLAYING:
                    Log.w("DisplayActivity", "STATUS_PLAYING");
                    // While playing, the index is reread from the service, so tracks the service
                    // advanced to are what the next play or player launch uses.
                    current_number = MusicAudioService.getCurrent_number();
                    break;
                case MusicAudioService.STATUS_PAUSED:
                    Log.w("DisplayActivity", "STATUS_PAUSED");
                    break;
                case MusicAudioService.STATUS_STOPPED:
                    Log.w("DisplayActivity", "STATUS_STOPPED");
                    break;
                case MusicAudioService.STATUS_COMPLETED:
                    Log.w("DisplayActivity", "STATUS_COMPLETED");
                    break;
                case MusicAudioService.STATUS_PLAY_MODE:
                    // Stored as an offset from MODE_SEQUENTIAL, so sequential mode gives 0, the
                    // same as the field's starting value.
                    default_playMode = intent.getIntExtra("playMode", MusicAudioService.MODE_SEQUENTIAL) - MusicAudioService.MODE_SEQUENTIAL;
                    break;
            }
        }
    }

    class ProgressBarReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing content type reads as 0; a type that is not one of the two progress
            // constants falls to default and changes nothing.
            int type = intent.getIntExtra("content", 0);
            switch (type) {
                case MusicAudioService.PROGRESS_UPDATE:
                    // Only this value is kept, and start() passes it to the player as
                    // current_progress.
                    current_progress = intent.getIntExtra("current_progress", 0);
                    break;
                case MusicAudioService.PROGRESS_DURATION:
                    int duration = intent.getIntExtra("duration", 0);
                    break;
                default:
                    break;
            }
        }
    }
}
