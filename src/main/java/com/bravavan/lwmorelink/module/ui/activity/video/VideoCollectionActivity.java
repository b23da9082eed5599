/*
 * Plays a collection of videos whose id arrives in the launch intent, with an intro tab and a
 * video-list tab below the player. `initView` registers on the global event bus and binds the
 * casting SDK, and `initData` builds the player controller before fetching the list. `mCurrent`
 * and `videoEntryList` are shared: they are set by the first load, by automatic advance on
 * completion, and by `VideoWrap` events. The index being played is broadcast back as
 * `VideoChildWrap`. A video starts only for a VIP user or a free entry; otherwise a membership
 * dialog is shown. The cast icon searches for devices and, once connected, hands the current URL
 * to the projection screen.
 */
package com.bravavan.lwmorelink.module.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravavan.base.BaseDialog;
import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.module.api.video.ConfluenceItemVideoCourseListApi;
import com.bravavan.lwmorelink.module.entry.VideoEntry;
import com.bravavan.lwmorelink.module.ui.activity.common.ProjectionScreenActivity;
import com.bravavan.lwmorelink.module.ui.dialog.OpenMemberDialog;
import com.bravavan.lwmorelink.module.ui.dialog.SearchNewDeviceDialog;
import com.bravavan.lwmorelink.module.ui.fragment.video.VideoBriefIntroductionFragment;
import com.bravavan.lwmorelink.module.ui.fragment.video.VideoCollectionFragment;
import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.VideoChildWrap;
import com.bravavan.wrap.VideoWrap;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoCollectionActivity extends AppActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewHolder holder;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private VideoView mVideoView;
    private TitleBar title;
    private String id;

    /**
     * The id travels as the `"id"` string extra, which `initView` reads back into `id` for the
     * list request and the intro fragment.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VideoCollectionActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_collection;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        mVideoView = findViewById(R.id.video_view);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The check keeps a second pass from registering twice, which greenrobot EventBus rejects
        // with an exception.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this))
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        setRightIcon(R.mipmap.icon_tp);
        // Field initializers run at construction, so `mBindSdkListener` is already assigned when
        // it is passed here.
        LelinkSourceSDK.getInstance().setBindSdkListener(mBindSdkListener).setSdkInitInfo(this, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET").bindSdk(); //SDK绑定服务
    }

    private IBindSdkListener mBindSdkListener = success -> {
    };

    @Override
    protected void initData() {
        // The controller must be attached before `getData`, because a successful response may
        // start playback at once.
        initVideoView();
        getData();
    }

    private void initVideoView() {
        //使用内置播放器
        StandardVideoController controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//置活动预览板
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);//添加组件
        controller.addControlComponent(new CompleteView(this));//添加完成预览板
        controller.addControlComponent(new ErrorView(this));//添加错误预览板
        TitleView titleView = new TitleView(this);//标题栏
//链接投屏--------为title图标添加点击事件
        titleView.imgTp.setOnClickListener(view -> {
            showSearchDeviceDialog();

        });
        controller.addControlComponent(titleView);//添加标题栏
        VodControlView vodControlView = new VodControlView(this);
        //是否显示底部进度条
        vodControlView.showBottomProgress(false);
        controller.addControlComponent(vodControlView);//添加底部控制条
        mVideoView.setVideoController(controller);//添加播放器控制器
        // This listener drives automatic advance to the next entry.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
    }

    //链接投屏Actionbar
    @Override
    public void onRightClick(View view) {
        showSearchDeviceDialog();
    }

    /**
     * Index into `videoEntryList` of the video in the player, starting at 0. It also selects the
     * URL used for casting.
     */
    private int mCurrent = 0;
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // playback completed: move on to the next video
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    // On the last entry playback stops. With 3 videos, when `mCurrent` is 2 this
                    // returns without advancing.
                    if (mCurrent == videoEntryList.size() - 1) {
                        return;
                    }
                    mCurrent++;
                    nextPlay(videoEntryList.get(mCurrent).getVideoUrl());
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

    };

    private void initTabView() {
        // `holder` is a shared field overwritten for every tab and every selection event, so it
        // only refers to the view most recently styled.
        holder = null;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The tabs already exist because `setupWithViewPager` created one per adapter page
            // before this runs.
            tab.setCustomView(R.layout.item_home_tab);
            holder = new ViewHolder(tab.getCustomView());
            holder.mTabItemName.setText(mPagerAdapter.getPageTitle(i));
            holder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
            holder.mTabItemName.setTextSize(14);
            holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Tab 0 is styled as selected here. `getData` then calls `setCurrentItem(1)`, which
            // fires the listener below: tab 0 is restyled as unselected and tab 1 as selected.
            if (i == 0) {
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }
        }

        // Selected tabs get 18sp bold dark text and unselected tabs 14sp normal grey, matching the
        // initial styling above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls that could arrive before `initView` assigns the
        // player.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Unregistering here matches the guarded registration in `initView`, so events stop
        // reaching a destroyed screen.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this))
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        // Clears the connect listener installed in `connectDevice`, because that listener's
        // callbacks use this activity's context and list.
        LelinkSourceSDK.getInstance().setConnectListener(null);
    }

    @Override
    public void onBackPressed() {
        // If the player handles back itself and returns true, the activity stays open.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    class ViewHolder {
        TextView mTabItemName;

        ViewHolder(View view) {
            mTabItemName = view.findViewById(R.id.tab_item_name);
        }
    }

    /**
     * Stays null until a response with at least one entry arrives.
     */
    List<VideoEntry> videoEntryList;
    private void getData() {
        EasyHttp.get(this)
                .api(new ConfluenceItemVideoCourseListApi()
                        .setConfluenceId(id)
                        .setPageNum(page)
                        .setPageSize(size)
                )
                .request(new HttpCallback<HttpData<CommonListPageEntry<VideoEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<VideoEntry>> result) {
                        // Both pages are added on each success. `getData` is called only from
                        // `initData`, so the pager is filled once.
                        mPagerAdapter.addFragment(VideoBriefIntroductionFragment.getInstance(id), "简介");
                        mPagerAdapter.addFragment(VideoCollectionFragment.getInstance(result.getData().getList()), "视频");
                        viewPager.setAdapter(mPagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        initTabView();
                        viewPager.setCurrentItem(1);
                        // With an empty or null list, nothing plays and `videoEntryList` stays
                        // null.
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            videoEntryList = result.getData().getList();
                            play(videoEntryList.get(0).getVideoUrl());
                        }
                    }
                });
    }

    //播放
    private void play(String url) {
        mVideoView.setUrl(url);
        // Only the exact string `"1"` counts as VIP. The URL is set either way, but without VIP or
        // a free entry the player is not started and the membership dialog appears.
        if ("1".equals(UserInfoSource.getIsVip())) {
            mVideoView.start();
            // Here the index is posted after 500 ms, whereas `nextPlay` posts it immediately.
            postDelayed(() -> {
                EventBusManager.getInstance().getGlobalEventBus().post(VideoChildWrap.getInstance(mCurrent));
            }, 500);
            return;
        }
        // On the first play `mCurrent` is still 0, so the free flag is read from the first entry.
        if ("1".equals(videoEntryList.get(mCurrent).getIsFree())) {
            mVideoView.start();
            postDelayed(() -> {
                EventBusManager.getInstance().getGlobalEventBus().post(VideoChildWrap.getInstance(mCurrent));
            }, 500);
            return;
        }
        new OpenMemberDialog.Builder(getContext()).show();
    }

    private void nextPlay(String url) {
        // The player is released before the new URL is set, which resets it from the previous
        // video's state.
        mVideoView.release();
        mVideoView.setUrl(url);
        // Uses the same gating as `play`: VIP or a free entry starts playback and broadcasts
        // `mCurrent`, and anything else shows the membership dialog.
        if ("1".equals(UserInfoSource.getIsVip())) {
            mVideoView.start();
            EventBusManager.getInstance().getGlobalEventBus().post(VideoChildWrap.getInstance(mCurrent));
            return;
        }
        if ("1".equals(videoEntryList.get(mCurrent).getIsFree())) {
            mVideoView.start();
            EventBusManager.getInstance().getGlobalEventBus().post(VideoChildWrap.getInstance(mCurrent));
            return;
        }
        new OpenMemberDialog.Builder(getContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnVideoWrap(VideoWrap videoWrap) {
        // The index from the event is stored first, so the free check, the broadcast and any later
        // cast all use the chosen entry.
        mCurrent = videoWrap.current;
        nextPlay(videoEntryList.get(videoWrap.current).getVideoUrl());
    }

    /**
     * Called from the search dialog with the device the user picked. Each call replaces the SDK's
     * connect listener with one bound to that dialog and device.
     */
    private void connectDevice(BaseDialog baseDialog, LelinkServiceInfo info) {
        LelinkSourceSDK.getInstance().connect(info);
        // On connect the search dialog closes and the projection screen opens with the URL of the
        // entry at mCurrent; with no videos loaded there is nothing to cast.
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int connectType) {
                baseDialog.dismiss();
                if (videoEntryList != null) {
                    ProjectionScreenActivity.start(getContext(), info, videoEntryList.get(mCurrent).getVideoUrl());
                }
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {

            }
        });
    }

    private void showSearchDeviceDialog() {
        // Picking a device starts the connection, and cancelling only dismisses the dialog.
        new SearchNewDeviceDialog.Builder(this)
                .setListener(new SearchNewDeviceDialog.Builder.OnSuccessListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog, LelinkServiceInfo lelinkServiceInfo) {
                        connectDevice(baseDialog, lelinkServiceInfo);
                    }

                    @Override
                    public void onCancel(BaseDialog baseDialog) {
                        baseDialog.dismiss();
                    }
                })
                .show();
    }
}
