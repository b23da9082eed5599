/*
 * Plays a picture book as a horizontally flipped set of pages kept in step with a background audio
 * service. The launch intent supplies the page list and book details, initView builds the
 * FlipView, passes the list to PictureListController and, one second later, broadcasts a play
 * command to MusicService. onCreate starts that service and registers a receiver for its status
 * broadcasts. Pages the user flips to are broadcast to the service as COMMAND_APPOINT, and
 * completion events advance the page while auto play is on. Reaching the last page, or a
 * ManualWrap event, leads to an audition-over or finished screen depending on isFree and isVip,
 * and TCAgent analytics events are sent along the way.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.flipview.FlipView;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.common.utils.EyeCareColorUtil;
import com.bravavan.lwmorelink.common.widget.GIFView;
import com.bravavan.lwmorelink.common.wrap.ManualWrap;
import com.bravavan.lwmorelink.common.wrap.MyServiceWrap;
import com.bravavan.lwmorelink.common.wrap.NextPageWrap;
import com.bravavan.lwmorelink.module.controller.PictureListController;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
import com.bravavan.lwmorelink.module.service.MusicService;
import com.bravavan.lwmorelink.module.ui.activity.common.ProjectionScreenActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BooksAdapter;
import com.bravavan.lwmorelink.module.ui.dialog.SearchDeviceDialog;
import com.bravavan.manager.EventBusManager;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReaderActivity extends AppActivity {
    @BindView(R.id.img_eye_protection)
    ImageView imgEyeProtection;
    @BindView(R.id.img_hear)
    ImageView imgHear;
    @BindView(R.id.img_tp)
    ImageView imgTp;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_is_auto_play)
    ImageView imgIsAutoPlay;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ry_left_control)
    RelativeLayout ryLeftControl;
    @BindView(R.id.ly_control)
    LinearLayout lyControl;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.ry_content)
    RelativeLayout ryContent;
    /**
     * static, so every ReaderActivity instance shares these; page keeps its last value after the
     * activity is destroyed, flipView is let go with the activity that made it.
     */
    public static int page;
    public static FlipView flipView;
    private BooksAdapter adapter;
    public ArrayList<PictureListItemEntry> list;
    /**
     * Zero-based index of the page on screen, set only by the flip listener; tvPage shows it plus
     * one, closeAuto compares it with the page count and buriedPointBack reports it.
     */
    private int current = 0;
    /**
     * Page the user flipped to, sent as the manualPage extra of COMMAND_APPOINT.
     */
    private int manualPage = 0;
    /**
     * Gates whether playComplete flips to the next page; the auto-play button, the play/pause
     * button and the projection dialog all change it.
     */
    public boolean isAutoPlay = true;
    private boolean IS_EYE_CARE_OPEN;//护眼模式开关
    private boolean IS_VOICE_CLOSE_OR_OPEN = true;
    /**
     * Filled from MyServiceWrap events; if auto play is switched back on after a page's audio has
     * finished, the page advances at once instead of waiting for another completion.
     */
    private boolean isPlayComplete = false;//播放完成
    private StatusChangedReceiver statusChangedReceiver;
    private int lastIndex = 0;
    /**
     * Full-screen overlay whose background colour gives the eye-care tint; it is null until
     * initView runs initEye.
     */
    private FrameLayout eyeCareView;
    private String projectionVideoUrl;
    /**
     * isFree and isVip both being 0 is what sends the reader to the audition-over screen at the
     * end of the book.
     */
    private int isFree;
    private int isVip;
    private RelativeLayout llLoading;
    private GIFView gifView;
    /**
     * Delay in milliseconds (3000) before the controls slide away.
     */
    private static final int CONTROLLER_TIME = 1000 * 3;
    private String qrCode;
    private String tips;
    private String ids;
    private String title;
    private String imgCoverStr;

    /**
     * 播放的状态
     * 参照的Music -service
     */
    private static int current_status = MusicService.STATUS_STOPPED;

    /**
     * 当前正在播放的音乐
     */
    private PictureListItemEntry current_song;

    /**
     * 向后台服务 返回当前正在播放的音乐的id
     */
    private int current_number;

    private IBindSdkListener mBindSdkListener = bindCode -> {

    };

    /**
     * @param title       书籍标题
     * @param imageCover  书籍封面
     */
    public static void start(Context context, List<PictureListItemEntry> list, String title, String imageCover, int isFree) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("dataSource", (Serializable) list);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        intent.putExtra("isFree", isFree);
        context.startActivity(intent);
    }

    /**
     * @param title        书籍标题
     * @param imageCover   书籍封面
     * @param tips         提示
     * @param qrCode       二维码
     */
    public static void start(Context context, List<PictureListItemEntry> list, String title, String imageCover, int isFree, String projectionVideoUrl, String tips, String qrCode, String ids) {
        Intent intent = new Intent(context, ReaderActivity.class);

        intent.putExtra("dataSource", (Serializable) list);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        intent.putExtra("isFree", isFree);
        intent.putExtra("projectionVideoUrl", projectionVideoUrl);
        intent.putExtra("tips", tips);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    /**
     * Also passes arrowCount; initView uses 3 when a start overload without it was used.
     */
    public static void start(Context context, List<PictureListItemEntry> list, String title, String imageCover, int isFree,
                             String projectionVideoUrl, String tips, String qrCode, String ids, int arrowCount) {
        Intent intent = new Intent(context, ReaderActivity.class);

        intent.putExtra("dataSource", (Serializable) list);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        intent.putExtra("isFree", isFree);
        intent.putExtra("projectionVideoUrl", projectionVideoUrl);
        intent.putExtra("tips", tips);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("ids", ids);

        intent.putExtra("arrowCount", arrowCount);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading_picture_books;
    }

    // 检测服务是否存在
    public static boolean isServiceExisted(Context context, String className) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        // An empty list returns false straight away; the loop would give the same result.
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            android.app.ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
            ComponentName serviceName = serviceInfo.service;

            if (serviceName.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    private int arrowCount;

    @Override
    protected void initView() {
        // Reads the launch extras, builds the page view and eye-care overlay, picks the free or
        // VIP state, registers for EventBus events and schedules playback to start after one
        // second.
        ids = getIntent().getStringExtra("ids");
        title = getIntent().getStringExtra("title");
        imgCoverStr = getIntent().getStringExtra("imageCover");
        qrCode = getIntent().getStringExtra("qrCode");
        tips = getIntent().getStringExtra("tips");
        // None of the start methods here put current_number, so when launched through them it
        // reads as 0, the first page's audio.
        current_number = getIntent().getIntExtra("current_number", 0);
        arrowCount = getIntent().getIntExtra("arrowCount", 3);
        gifView = findViewById(R.id.gif_view);
        llLoading = findViewById(R.id.ll_loading);
        // The loading overlay stays up until initData calls hiddenLayout to fade it out.
        llLoading.setVisibility(View.VISIBLE);
        projectionVideoUrl = getIntent().getStringExtra("projectionVideoUrl");
        // Casting is offered only when a projection URL was supplied; otherwise imgTp keeps its
        // layout visibility and the SDK is not bound.
        if (!TextUtils.isEmpty(projectionVideoUrl)) {
            imgTp.setVisibility(View.VISIBLE);
            LelinkSourceSDK.getInstance()
                    .setBindSdkListener(mBindSdkListener)
                    .setSdkInitInfo(this, "YOUR_LELINK_APP_ID",
                            "YOUR_LELINK_APP_SECRET")
                    .bindSdk();
        }
        list = (ArrayList<PictureListItemEntry>) getIntent().getSerializableExtra("dataSource");
        // page is static and keeps the last book's value, so it is reset to the first page for
        // this book.
        page = 0;
        flipView = new FlipView(this);
        flipView.setOrientation(FlipView.HORIZONTAL);
        frameLayout.addView(flipView);
        // Clears any pending hide before scheduling a new one, so the controls disappear 3 s after
        // opening.
        removeCallbacks(mHideControllerRunnable);
        postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
        // At this point IS_EYE_CARE_OPEN is false and eyeCareView is still null, so the closeEye
        // call inside does nothing and only the overlay gets created.
        initEye();

        // VIP users start with isFree and isVip at 1, others at 0; the isFree extra below then
        // overrides isFree only. Example: a VIP opening a book with isFree 0 ends with isFree 0
        // and isVip 1, which still leads to the finished screen, not the audition-over one.
        if ("1".equals(UserInfoSource.getUserInfo().getIsVip())) {
            isFree = 1;
            isVip = 1;
        } else {
            isFree = 0;
            isVip = 0;
        }
        isFree = getIntent().getIntExtra("isFree", isFree);
        gifView.setSource(R.mipmap.playloading);
        gifView.setLoop(true);
        // Guards against registering twice, which EventBus rejects.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
        // PictureListController holds the page list that the service and getSong read from, so it
        // is set before the song count and current song.
        PictureListController.setSongsList(list);//发送音乐列表

        /**
         * 添加音乐列表 发送给服务 让列表在
         **/
        PictureListController.song_total_number = PictureListController.size();
        current_song = PictureListController.getSong(current_number);
        // Waits one second, then open() sends the play command through the handler.
        ReaderActivity.this.postDelayed(() -> {
            open();
        }, 1000);
    }

    /**
     * Created on the main thread as a field, so handleMessage runs start() on the main thread;
     * arg1 of 1 is the only message acted on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                ReaderActivity.this.start();
            }
        }
    };

    /**
     * 开启线程
     */
    private void open() {
        // The new thread only posts a message; the broadcast itself is sent from the handler on
        // the main thread.
        Thread th = new Thread() {
            public void run() {
                super.run();
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        };
        th.start();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // bundle 用于保存数据现场。
        savedInstanceState.putInt("current_number", current_number);
    }

    /**
     * 绑定广播接收器
     */
    private void bindBroadcastReceiver() {
        // The receiver is kept in a field so closeService can unregister it.
        statusChangedReceiver = new ReaderActivity.StatusChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.BROADCAST_MUSIC_READ_SERVICE_UPDATE_STATUS);
        registerReceiver(statusChangedReceiver, filter);
    }

    /**
     * 播放音乐
     */
    private void start() {

        // With an empty page list no play command is sent.
        if (PictureListController.size() != 0) {
            sendBroadcastOnCommand(MusicService.COMMAND_PLAY);
        }
    }

    /**
     * 发送广播到后台服务 用于控制音乐
     *
     * @param command
     */
    private void sendBroadcastOnCommand(int command) {
        // Every command carries the command extra; COMMAND_PLAY adds the audio index and
        // COMMAND_APPOINT adds the page the user flipped to, and all other commands carry nothing
        // more.
        Intent intent = new Intent(MusicService.BROADCAST_MUSIC_READ_SERVICE_CONTROL);

        intent.putExtra("command", command);

        switch (command) {
            case MusicService.COMMAND_PLAY://播放
                intent.putExtra("number", current_number);
                break;
            case MusicService.COMMAND_APPOINT://手动翻页
                intent.putExtra("manualPage", manualPage);
                break;
            default:
                break;
        }
        sendBroadcast(intent);
    }

    private void sendBroadcastOnCommandAudio(int command) {
        // Sent to MusicAudioService's control action and carries only the command.
        Intent intent = new Intent(MusicAudioService.BROADCAST_MUSIC_SERVICE_CONTROL);
        intent.putExtra("command", command);
        sendBroadcast(intent);
    }


    /**
     * 打开服务
     */
    private void openService() {
        // If MusicAudioService is running it is told by broadcast to stop itself before
        // MusicService is started.
        if (isServiceExisted(getContext(), "com.bravavan.lwmorelink.module.service.MusicAudioService")) {
            sendBroadcastOnCommandAudio(MusicAudioService.COMMAND_STOP_SERVICE);
        }
        Intent intent = new Intent(this, MusicService.class);
        startService(intent);
    }


    /**
     * 关闭服务
     */
    protected void closeService() {
        // The receiver is unregistered only if bindBroadcastReceiver created it, and MusicService
        // is stopped either way.
        if (statusChangedReceiver != null) {
            // 取消注册 StatusChangedReceiver 。
            unregisterReceiver(statusChangedReceiver);
        }

        Intent intent = new Intent(this, MusicService.class);
        stopService(intent);
    }

    /**
     * 听歌状态字段  接收后台服务发回 的音乐状态
     */
    class StatusChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra gives -1, which matches no case and leaves only that -1
            // stored in the static field.
            current_status = intent.getIntExtra("status", -1);
            switch (current_status) {
                case MusicService.STATUS_PLAYING:
                    // Only a playing status refreshes current_number and current_song from the
                    // service's current index.
                    current_number = MusicService.getCurrent_number();//更新当前播放的音乐序号
                    current_song = PictureListController.getSong(current_number);
                    current_status = MusicService.STATUS_PLAYING;
                    break;
                case MusicService.STATUS_PAUSED:
                    current_status = MusicService.STATUS_PAUSED;
                    break;
                case MusicService.STATUS_STOPPED:
                    current_status = MusicService.STATUS_STOPPED;
                    break;
                case MusicService.STATUS_COMPLETED:
                    current_status = MusicService.STATUS_COMPLETED;
                    // A finished page audio takes the same path as a NextPageWrap event.
                    playComplete();
                    break;
                case MusicService.STATUS_OPEN_MUTE:
                    current_status = MusicService.STATUS_OPEN_MUTE;
                    // The sound icon follows the service's reported mute state, not the local
                    // IS_VOICE_CLOSE_OR_OPEN flag.
                    imgHear.setImageResource(R.mipmap.icon_jy);
                    break;
                case MusicService.STATUS_CLOSE_MUTE:
                    current_status = MusicService.STATUS_CLOSE_MUTE;
                    imgHear.setImageResource(R.mipmap.icon_sy);
                    break;
                case MusicService.STATUS_CLOSE_AUTO:
                    current_status = MusicService.STATUS_CLOSE_AUTO;
                    break;
                case MusicService.STATUS_OPEN_AUTO:
                    current_status = MusicService.STATUS_OPEN_AUTO;
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.img_eye_protection, R.id.img_hear, R.id.img_is_auto_play, R.id.img_share, R.id.img_play, R.id.img_tp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                buriedPointBack();
                finish();
                break;
            case R.id.img_eye_protection://护眼
                if (IS_EYE_CARE_OPEN) {
                    closeEye();
                } else {
                    openEye();
                }
                break;
            case R.id.img_hear://听语音开关
                if (IS_VOICE_CLOSE_OR_OPEN) {
                    silentSwitchOff();
                } else {
                    silentSwitchOn();
                }
                break;
            case R.id.img_is_auto_play://自动播放
                // Switching auto play changes only local flags, icons and a broadcast command to
                // the service.
                if (isAutoPlay) {
                    toast("关闭自动播放");
                    isAutoPlay = false;
                    sendBroadcastOnCommand(MusicService.COMMAND_CLOSE_AUTO);
                    imgIsAutoPlay.setImageResource(R.mipmap.icon_small_sdqh_unselect);
                } else {
                    toast("开启自动播放");
                    isAutoPlay = true;
                    imgPlay.setVisibility(View.VISIBLE);
                    sendBroadcastOnCommand(MusicService.COMMAND_OPEN_AUTO);
                    imgIsAutoPlay.setImageResource(R.mipmap.icon_small_sdqh);
                    // Example: with 10 pages, on index 4 and the last audio finished, turning auto
                    // play on moves page to 5 and flips one page; on index 9 nothing moves.
                    if (isPlayComplete && page != list.size() - 1) {
                        page++;
                        flipView.smoothFlipBy(1);
                    }
                }
                break;
            case R.id.img_play://主要是播放暂停键
                // Play/pause also flips isAutoPlay, so pausing stops completion events from
                // turning pages and resuming restores it.
                if (isAutoPlay) {
                    isAutoPlay = false;
                    imgPlay.setImageResource(R.mipmap.icon_customer_play);//开始
                    sendBroadcastOnCommand(MusicService.COMMAND_PAUSE);//暂停
                } else {
                    isAutoPlay = true;
                    imgPlay.setImageResource(R.mipmap.icon_customer_stop);//停止
                    sendBroadcastOnCommand(MusicService.COMMAND_RESUME);//继续
                }
                break;

            case R.id.img_tp:
                showSearchDeviceDialog();
                // Auto play is switched off while the device dialog is open; cancelling the dialog
                // switches it back on.
                if (isAutoPlay) {
                    isAutoPlay = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示投影设备
     */
    private void showSearchDeviceDialog() {
        new SearchDeviceDialog.Builder(this)
                .setListener(new SearchDeviceDialog.Builder.OnSuccessListener() {
                    @Override
                    public void onClick(BaseDialog dialog, LelinkServiceInfo info) {
                        connectDevice(dialog, info);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        if (!isAutoPlay) {
                            isAutoPlay = true;
                        }
                    }
                })
                .show();
    }

    /**
     * 连接设备
     *
     * @param info
     */
    private void connectDevice(BaseDialog baseDialog, LelinkServiceInfo info) {
        // The connect listener is set right after connect; on success it closes the dialog and
        // opens ProjectionScreenActivity with this book's projection URL, and onDestroy clears it.
        LelinkSourceSDK.getInstance().connect(info);
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {

            @Override
            public void onConnect(LelinkServiceInfo connectedInfo, int type) {
                baseDialog.dismiss();
                ProjectionScreenActivity.start(getContext(), info, projectionVideoUrl);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo disconnectedInfo, int errorCode, int extra) {
            }
        });
    }

    @Override
    protected void initData() {
        // Sets up the adapter, page counter and listeners; it uses list and flipView, which
        // initView creates.
        adapter = new BooksAdapter(this);
        adapter.setData(list);
        buriedPointStart();
        imgPlay.setImageResource(R.mipmap.icon_customer_stop);
        // Example: a 10-page book first shows "1/10".
        tvPage.setText(current + 1 + "/" + adapter.getCount());
        flipView.setAdapter(adapter);
        hiddenLayout();
        // A tap on a page cancels both pending controller runnables, then hides the controls at
        // once if they are shown, or shows them and schedules a hide 3 s later.
        adapter.setOnItemClickListener(() -> {
            removeCallbacks(mShowControllerRunnable);
            removeCallbacks(mHideControllerRunnable);
            if (mControllerShow) {
                post(mHideControllerRunnable);
            } else {
                post(mShowControllerRunnable);
                postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
            }
        });
        // Keeps current, page and manualPage equal to the flipped-to position; a COMMAND_APPOINT
        // is sent only when that position differs from the service's current index.
        flipView.setOnFlipListener((flipView, position, id) -> {
            current = position;
            tvPage.setText(current + 1 + "/" + adapter.getCount());
            Log.d("当前页", page + "");
            page = position;
            manualPage = position;
            if (position != MusicService.getCurrent_number()) {
                sendBroadcastOnCommand(MusicService.COMMAND_APPOINT);
            }
        });
        flipView.setOnOverFlipListener((flipView, overFlipMode, overFlippingDistanceChanged, overFlipDistance, flipDistancePerPage) -> {
            Log.d("这是啥", overFlipDistance + "----" + overFlipDistance + "----" + flipDistancePerPage);
        });

    }

    /**
     * 播放完成通知
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnMyServiceWrap(MyServiceWrap myServiceWrap) {
        // Records whether the service reported the page audio as finished; the auto-play button
        // reads this.
        isPlayComplete = myServiceWrap.isPlayComplete;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnManualWrap(ManualWrap manual) {
        // A ManualWrap with manual false is ignored; true ends the book at once through close.
        if (manual.manual) {
            Log.d("收到了通知", "到底几次呢");
            close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnNextPageWrap(NextPageWrap nextPageWrap) {
        playComplete();
    }

    /**
     * Flips one page only while auto play is on, flipView exists and page is not the last index,
     * then always checks for the end of the book.
     */
    public void playComplete() {
        if (isAutoPlay) {
            if (flipView != null) {
                if (page != PictureListController.size() - 1) {
                    page++;
                    flipView.smoothFlipBy(1);
                }
            }
        }
        closeAuto();
    }

    private void closeAuto() {
        // Uses current, the 0-based page that only the flip listener sets, not page.
        if (current + 1 == adapter.getCount()) {
            // Users with both flags at 0 go to the audition-over screen, all others to the
            // finished screen with the book's data; each branch logs completion and finishes this
            // activity.
            if (isFree == 0 && isVip == 0) {
                TheAuditionIsOverActivity.start(getContext(), title, imgCoverStr);
                buriedPointComplete();
                ActivityManager.getInstance().finishAllActivity(TheAuditionIsOverActivity.class);
                finish();
            } else {
                buriedPointComplete();
                FinishWithActivity.start(getContext(), list, title, imgCoverStr, projectionVideoUrl, tips, qrCode, ids);
                ActivityManager.getInstance().finishAllActivity(FinishWithActivity.class);
                finish();
            }
        }
    }

    /**
     * Same ending as closeAuto but without the last-page check, so it can end the book from any
     * page.
     */
    private void close() {
        if (isFree == 0 && isVip == 0) {
            TheAuditionIsOverActivity.start(getContext(), title, imgCoverStr);
            buriedPointComplete();
            ActivityManager.getInstance().finishAllActivity(TheAuditionIsOverActivity.class);
            finish();
        } else {
            buriedPointComplete();
            FinishWithActivity.start(getContext(), list, title, imgCoverStr, projectionVideoUrl, tips, qrCode, ids);
            ActivityManager.getInstance().finishAllActivity(FinishWithActivity.class);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        openService();
        bindBroadcastReceiver();
        if (savedInstanceState != null) {
            current_number = savedInstanceState.getInt("current_number", 0);
        }
    }

    /**
     * Starts true because the controls are visible when the page opens.
     */
    private boolean mControllerShow = true;

    /**
     * Both runnables check the flag first, so a stale post does not run the animation a second
     * time.
     */
    private final Runnable mHideControllerRunnable = () -> {
        if (mControllerShow) {
            hideController();
        }
    };

    private final Runnable mShowControllerRunnable = () -> {
        if (!mControllerShow) {
            showController();
        }
    };

    /**
     * 隐藏控制器
     */
    public void hideController() {
        // Returns early if already hidden, then slides the left panel off by its own width to the
        // left and the control bar off by its width to the right.
        if (!mControllerShow) return;
        mControllerShow = false;

        ObjectAnimator.ofFloat(ryLeftControl, "translationX", 0f, -ryLeftControl.getWidth()).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", 0f, lyControl.getWidth()).start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            if (alpha == 0) {

            } else {

            }
        });

        valueAnimator.start();
    }

    /**
     * 显示控制器
     */
    public void showController() {
        // Returns early if already shown, then slides both panels back from off-screen to
        // translation 0.
        if (mControllerShow) return;
        mControllerShow = true;

        ObjectAnimator.ofFloat(ryLeftControl, "translationX", -ryLeftControl.getWidth(), 0).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", lyControl.getWidth(), 0).start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            if ((int) alpha == 1) {

            } else {

            }
        });
    }

    public void openEye() {
        if (eyeCareView != null) {
            // Applies the filter colour for the value 30 (60 / 2) to the overlay; with no overlay
            // yet, neither the flag nor the icon changes.
            eyeCareView.setBackgroundColor(EyeCareColorUtil.getFilterColor(60 / 2));
            IS_EYE_CARE_OPEN = true;
            imgEyeProtection.setImageResource(R.mipmap.icon_gb_hy);
        }
    }

    public void closeEye() {
        if (eyeCareView != null) {
            // A colour of 0 is fully transparent, which removes the tint.
            eyeCareView.setBackgroundColor(0);
            IS_EYE_CARE_OPEN = false;
            imgEyeProtection.setImageResource(R.mipmap.icon_open_hy);
        }
    }

    private void silentSwitchOn() {
        // IS_VOICE_CLOSE_OR_OPEN true means sound is on; the icon changes only when the service
        // sends back its mute status.
        IS_VOICE_CLOSE_OR_OPEN = true;
        sendBroadcastOnCommand(MusicService.COMMAND_CLOSE_MUTE);
    }

    private void silentSwitchOff() {
        IS_VOICE_CLOSE_OR_OPEN = false;
        sendBroadcastOnCommand(MusicService.COMMAND_OPEN_MUTE);
    }

    private void initEye() {
        if (IS_EYE_CARE_OPEN) {
            openEye();
        } else {
            closeEye();
        }
        // The overlay is added to the window after the layout content, matches the parent in both
        // directions and draws above the pages.
        eyeCareView = new FrameLayout(this);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().addContentView(eyeCareView, layoutParams);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the status receiver and stops MusicService before the rest of teardown.
        closeService();
        super.onDestroy();
        removeCallbacks(mShowControllerRunnable);
        removeCallbacks(mHideControllerRunnable);
        buriedPointTermination();
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
        // The static flipView is cleared only if this activity created it, so a newer reader's
        // view is left in place.
        if (flipView != null && flipView.getContext() == this) {
            flipView = null;
        }
        // Drops the connect listener so a later connection does not call back into this activity.
        LelinkSourceSDK.getInstance().setConnectListener(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void buriedPointStart() {
        // Logs the start of playback with user id, day, channel and book id.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("book_id", ids);
        TCAgent.onEvent(getContext(), "book_play_start", "进入绘本播放页面，开始播放", map);
    }

    private void buriedPointComplete() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        // Completion is always reported as 100% of pages.
        map.put("page_count_ratio", "100%");
        TCAgent.onEvent(getContext(), "book_play_end", "播放完成", map);
    }

    private void buriedPointBack() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        // current is the 0-based position.
        map.put("page_index", current);
        TCAgent.onEvent(getContext(), "book_play_end", "点击“返回”离开本书", map);
    }

    @Override
    public void onBackPressed() {
        // The back-press event is logged after super.onBackPressed, with the page index at that
        // moment.
        super.onBackPressed();
        buriedPointBack();
    }

    private void buriedPointTermination() {
        // Sent from onDestroy, so it is logged however the activity ends, including after a
        // completion or back event.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("book_id", ids);
        TCAgent.onEvent(getContext(), "book_play_end", "进程停止", map);
    }

    private void hiddenLayout() {
        // Fades the loading overlay out over 500 ms, then pauses the GIF and removes the overlay
        // from layout.
        llLoading.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gifView.pause();
                        llLoading.setVisibility(View.GONE);
                    }
                });
    }
}
