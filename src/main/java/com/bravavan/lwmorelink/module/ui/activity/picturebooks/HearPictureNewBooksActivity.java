/*
 * Full-screen player for a picture-book audio track that talks to MusicAudioService only through
 * broadcasts. initView reads the starting track, status and play mode from the launching Intent
 * and the service's static getters, fills the controls and registers two receivers; initData then
 * fills the title, subtitle and cover from current_song. Button clicks and seek releases send
 * "MusicService.ACTTION_CONTROL" broadcasts whose command extra picks the operation. The service's
 * update and progress broadcasts feed back into current_status, current_number, duration and the
 * views. onDestroy unregisters both receivers and reports an exit event through TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
import com.bravavan.lwmorelink.module.ui.dialog.HearPictureBooksDialog;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.RoundAngleImageView;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HearPictureNewBooksActivity extends AppActivity {

    @BindView(R.id.img_books_cover)
    RoundAngleImageView imgBooksCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_xh)
    ImageView imgXh;
    @BindView(R.id.img_left_kj)
    ImageView imgLeftKj;
    @BindView(R.id.img_play_pause)
    ImageView imgPlayPause;
    @BindView(R.id.img_right_kj)
    ImageView imgRightKj;
    @BindView(R.id.img_list)
    ImageView imgList;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    //点击的是列表中的第几首
    private int current_number;
    //播放状态：0 播放中，1 暂停，2 停止，3 播放完成，6 播放模式变更
    private int current_status;
    //当前播放进度
    private int current_progress;
    //当前歌曲的时长
    private int duration;
    //当前的歌曲
    private MusicEntry current_song;
    //当前播放模式：8 顺序播放，9 单曲循环
    private int current_PlayMode;

    /**
     * Track id as a string, taken from current_song in initData and sent with the analytics
     * events.
     */
    private String id;

    /**
     * Found by findViewById in initView rather than bound by ButterKnife; both receivers write to
     * these, so they must be set before bindBroadcastReceiver registers them.
     */
    SeekBar seekBar;
    TextView musicTime;
    TextView musicAllTime;

    /**
     * Held so the same instances can be passed to unregisterReceiver in onDestroy.
     */
    private StatusChangedReceiver statusChangedReceiver;
    private ProgressBarReceiver progressBarReceiver;
    //是否开启了单曲循环
    private boolean isSingleLoop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the five button clicks to onViewClicked through
        // HearPictureNewBooksActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hear_picture_books;
    }

    /**
     * 初始化展示控件
     */
    @Override
    protected void initView() {
        seekBar = findViewById(R.id.seek_bar);
        musicTime = findViewById(R.id.music_time);
        musicAllTime = findViewById(R.id.music_all_time);
        //获取列表中的第几首和播放状态
        Intent intent = getIntent();
        // Index into MusicAudioCollector's list; 0 when the launcher passes none.
        current_number = intent.getIntExtra("current_number", 0);
        current_status = intent.getIntExtra("current_status", MusicAudioService.STATUS_STOPPED);
        //获取当前的播放位置
        current_progress = intent.getIntExtra("current_progress", 0);
        //获取当前的播放模式
        current_PlayMode = intent.getIntExtra("current_PlayMode", 0) + MusicAudioService.MODE_SEQUENTIAL;
        // The play-mode extra is an offset from MODE_SEQUENTIAL, so 0 or a missing extra gives
        // sequential mode; the loop icon follows from whether the sum equals MODE_SINGLE_LOOP.
        isSingleLoop = current_PlayMode == MusicAudioService.MODE_SINGLE_LOOP;
        imgXh.setImageResource(isSingleLoop ? R.mipmap.icon_lbxh_dq : R.mipmap.icon_lbxh);

        //根据当前的号数展示 歌曲的信息
        current_song = MusicAudioCollector.getSong(current_number);
        // Duration is in milliseconds, as durationToString expects, and becomes the bar's max so
        // positions from the service map straight onto it; a null song from getSong would throw a
        // NullPointerException here.
        duration = (int) current_song.getDuration();
        musicAllTime.setText(durationToString(duration));
        seekBar.setMax(duration);
        seekBar.setProgress(current_progress);


        // 当进度条改变的时候 播放控制
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 发送广播发送指定的播放进度
                Intent intent = new Intent("MusicService.ACTTION_CONTROL");
                // Sent only when the finger lifts, so a drag produces one seek to the final
                // position rather than one per step.
                intent.putExtra("command", MusicAudioService.COMMAND_SEEK);
                intent.putExtra("seekBar_progress", seekBar.getProgress());
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        //修改图标
        current_status = MusicAudioService.getCurrent_status();
        // The service's static status replaces the value read from the Intent, so the icon follows
        // the service: playing shows the stop icon, any other status shows the play icon.
        if (current_status == MusicAudioService.STATUS_PLAYING){
            imgPlayPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_customer_stop));
        }else {
            imgPlayPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_customer_play));
        }

        // 绑定广播接收器
        bindBroadcastReceiver();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Reads current_song, which initView sets, so initView must run first.
        id = String.valueOf(current_song.getId());
        tvTitle.setText(current_song.getTitle());
        GlideUtils.setImageUrl(getContext(), imgBooksCover, current_song.getCoverImg());
        // A null or empty subtitle is shown as empty text.
        tvSubTitle.setText(TextUtils.isEmpty(current_song.getSubTitle()) ? "" : current_song.getSubTitle());

    }

    @OnClick({R.id.img_xh, R.id.img_left_kj, R.id.img_play_pause, R.id.img_right_kj, R.id.img_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_xh:
                // Toggles by the local flag; the service's later play-mode broadcast sets the flag
                // and icon again from what the service reports.
                if (isSingleLoop) {
                    sequentialPlay();
                } else {
                    singleTuneCirculation();
                }
                break;
            case R.id.img_left_kj:
                // 发送前一首命令
                sendBroadcastOnCommand(MusicAudioService.COMMAND_PREVIOUS);
                break;
            case R.id.img_play_pause:
                // 发送播放、暂停命令
                switch (current_status) {
                    // Chooses by the last status stored by StatusChangedReceiver, not by the icon:
                    // playing pauses, paused resumes, and stopped or completed starts
                    // current_number again through COMMAND_PLAY.
                    case MusicAudioService.STATUS_PLAYING:
                        Log.w("SearchDetailActivity", "发送暂停命令");
                        // 发送暂停命令
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                        break;

                    case MusicAudioService.STATUS_PAUSED:
                        Log.w("SearchDetailActivity", "发送恢复命令");
                        // 发送恢复命令
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                        break;

                    case MusicAudioService.STATUS_STOPPED:
                    case MusicAudioService.STATUS_COMPLETED:
                        Log.w("SearchDetailActivity", "发送停止命令");
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                        break;

                    default:
                        Log.w("SearchDetailActivity", "什么命令也不发送");
                        break;
                }
                break;

            case R.id.img_right_kj:
                // 发送下一首命令
                sendBroadcastOnCommand(MusicAudioService.COMMAND_NEXT);
                break;

            case R.id.img_list:
                // The dialog's callback receives the tapped index and changes title, subtitle and
                // cover at once, before the service answers.
                HearPictureBooksDialog.Builder builder=new HearPictureBooksDialog.Builder(HearPictureNewBooksActivity.this);
                builder.setTitle(current_song.getTitle())
                        .setData(MusicAudioCollector.getSongsList())
                        .setListener(number -> {
                            MusicEntry song = MusicAudioCollector.getSong(number);
                            tvTitle.setText(song.getTitle());
                            GlideUtils.setImageUrl(getContext(), imgBooksCover, song.getCoverImg());
                            tvSubTitle.setText(TextUtils.isEmpty(song.getSubTitle()) ? "" : song.getSubTitle());
                            //当前处于播放状态
                            if (current_status == MusicAudioService.STATUS_PLAYING) {
                                // current_number is reassigned before sendBroadcastOnCommand
                                // because COMMAND_PLAY reads it for the number extra; e.g. while
                                // track 2 plays, tapping 5 sets it to 5 and sends PLAY with number
                                // 5, while tapping 2 again sends PAUSE.
                                if (current_number == number){
                                    Log.w("DisplayActivity","点击的正在播放的歌曲");
                                    sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                                }else {
                                    current_number = number;
                                    sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                                }
                                //当前处于暂停状态
                            } else if (current_status == MusicAudioService.STATUS_PAUSED) {
                                // Tapping the paused track resumes it where it stopped instead of
                                // restarting it.
                                if (current_number == number){
                                    sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                                }else {
                                    current_number = number;
                                    sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                                }
                                //其他状态
                            } else {
                                // Stopped, completed or any other status: the tapped track is
                                // started.
                                current_number = number;
                                sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                            }

                        }).show();
                break;
        }
    }


    /**
     * 开启单曲循环 更换图标
     */
    private void singleTuneCirculation() {
        toast("开启单曲循环");
        imgXh.setImageResource(R.mipmap.icon_lbxh_dq);
        // Flag and icon change locally before the service confirms the new mode.
        isSingleLoop = true;
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", MusicAudioService.COMMAND_SINGLE_LOOP);
        sendBroadcast(intent);
    }

    /**
     * 关闭单曲循环
     */
    private void sequentialPlay() {
        toast("关闭单曲循环");
        isSingleLoop = false;
        imgXh.setImageResource(R.mipmap.icon_lbxh);
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", MusicAudioService.COMMAND_SEQUENTIAL);
        sendBroadcast(intent);
    }

    /**
     * 绑定广播接收器
     */
    private void bindBroadcastReceiver() {
        statusChangedReceiver = new StatusChangedReceiver();
        // One filter per action: ACTTION_UPDATE carries status and play mode, PROGRESS carries
        // position and duration.
        IntentFilter filter = new IntentFilter("MusicService.ACTTION_UPDATE");
        registerReceiver(statusChangedReceiver, filter);

        progressBarReceiver = new ProgressBarReceiver();
        filter = new IntentFilter("MusicService.PROGRESS");
        registerReceiver(progressBarReceiver, filter);

    }


    /**
     * 广播接收器：来自MusicService的播放进度和时长
     */
    class ProgressBarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // content selects between a position update and a new duration; a value matching
            // neither constant is ignored.
            int content = intent.getIntExtra("content", 0);
            switch (content) {
                //获取当前的播放位置
                case MusicAudioService.PROGRESS_UPDATE:
                    current_progress = intent.getIntExtra("current_progress", 0);
                    // The thumb stays under the finger while the bar is dragged.
                    if (!seekBar.isPressed()) {
                        seekBar.setProgress(current_progress);
                    }
                    musicTime.setText(durationToString(current_progress));
                    break;

                //重新设置进度条的最大值
                case MusicAudioService.PROGRESS_DURATION:
                    //获取当前歌曲的时长
                    duration = intent.getIntExtra("duration", 0);
                    // Replaces the max set from the song entry in initView with the length the
                    // service reports.
                    seekBar.setMax(duration);
                    musicAllTime.setText(durationToString(duration));
                    break;
            }
        }

    }


    /**
     * 广播接收器：来自MusicService的播放状态变化
     */
    class StatusChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The received code is stored even when no case below handles it, except 6, which
            // reports a play-mode change and leaves the playback state as it was. After a missing
            // status (-1), the play/pause button falls to its default and sends nothing until the
            // next 0 or 1.
            int status = intent.getIntExtra("status", -1);
            if (status != MusicAudioService.STATUS_PLAY_MODE) {
                current_status = status;
            }
            switch (status) {
                // The index comes from the service's static getter, not from the broadcast, and
                // the song is looked up again so the duration, bar max and texts switch when the
                // service moves to another track.
                case MusicAudioService.STATUS_PLAYING:
                    // 记录当前播放的位置
                    current_number = MusicAudioService.getCurrent_number();
                    // 获取当前播放的歌曲
                    current_song = MusicAudioCollector.getSong(current_number);
                    duration = (int) current_song.getDuration();
                    //更换为暂停图标
                    imgPlayPause.setImageDrawable(getDrawable(R.mipmap.icon_customer_stop));
                    seekBar.setMax(duration);
                    musicAllTime.setText(durationToString(duration));

                    current_status = MusicAudioService.STATUS_PLAYING;
                    //更换播放界面的图片和歌名
                    tvTitle.setText(current_song.getTitle());
                    tvSubTitle.setText(TextUtils.isEmpty(current_song.getSubTitle()) ? "" : current_song.getSubTitle());
                    GlideUtils.setImageUrl(getContext(), imgBooksCover, current_song.getCoverImg());
                    break;

                case MusicAudioService.STATUS_PAUSED:
                    //更换为 播放图标
                    imgPlayPause.setImageDrawable(getDrawable(R.mipmap.icon_customer_play));
                    current_status = MusicAudioService.STATUS_PAUSED;
                    break;

                case MusicAudioService.STATUS_COMPLETED:
                    Log.w("SongDetailActivity", "STATUS_COMPLETED");
                    current_status = MusicAudioService.STATUS_COMPLETED;
                    break;
                //广播中携带了播放模式
                case MusicAudioService.STATUS_PLAY_MODE:
                    //获取当前播放模式
                    current_PlayMode = intent.getIntExtra("playMode", MusicAudioService.MODE_SEQUENTIAL);
                    // A playMode matching neither constant leaves the icon unchanged while
                    // isSingleLoop becomes false.
                    isSingleLoop = current_PlayMode == MusicAudioService.MODE_SINGLE_LOOP;
                    //顺序播放
                    if (current_PlayMode == MusicAudioService.MODE_SEQUENTIAL) {
                        imgXh.setImageResource(R.mipmap.icon_lbxh);
                        //单曲循环
                    } else if (current_PlayMode == MusicAudioService.MODE_SINGLE_LOOP) {
                        imgXh.setImageResource(R.mipmap.icon_lbxh_dq);
                    }
                    break;
            }

        }

    }


    /**
     * 毫秒值->“xx:xx”
     */
    public String durationToString(int duration) {
        // Integer division drops partial seconds and minutes are not capped at 60: 125,999 ms
        // gives 125 s, minute 2, second 5, so "02:05"; 3,725,000 ms gives "62:05".
        int second = duration / 1000;
        int minute = second / 60;
        second %= 60;
        StringBuilder builder = new StringBuilder(8);
        // Each field is zero-padded to two digits; minutes of 100 or more print in full.
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append(':');
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);
        return builder.toString();
    }

    /**
     * 发送控制类命令到音频播放服务
     */
    private void sendBroadcastOnCommand(int command) {
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);

        // 播放命令需要带上歌曲序号
        if (command == MusicAudioService.COMMAND_PLAY) {
            // Other commands carry only the command extra.
            intent.putExtra("number", current_number);
        }
        sendBroadcast(intent);
    }


    public static String percentage;



    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause pair up, so the analytics page time covers only
        // the time the page is in the foreground.
        TCAgent.onPageStart(getContext(), "听绘本页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "听绘本页面");
    }

    private void buriedPointStart() {
        Map<String, Object> map = new HashMap<>();
        // Attributes are the logged-in user's id, today's date from DateUtil, a fixed channel and
        // the track id, sent as audio_play_start.
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("audio_id", id);
        TCAgent.onEvent(getContext(), "audio_play_start", "进入绘本播放页面，开始播放", map);
    }

    /**
     * 播放暂停时
     */
    private void buriedPointStop(String timestamp) {
        // Same attributes as the start event without the audio id, plus the caller's value under
        // timestamp_ratio, sent as audio_play_end.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("timestamp_ratio", timestamp);
        TCAgent.onEvent(getContext(), "audio_play_end", "用户点击“暂停”按钮", map);
    }

    /**
     * 播放完毕时
     */
    private void buriedPointComplete(String timestamp) {
        // Differs from buriedPointStop only in the key timestamp_span and the event label.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("timestamp_span", timestamp);
        TCAgent.onEvent(getContext(), "audio_play_end", "当前音频播放完毕", map);
    }

    /**
     * 退出页面时
     */
    private void buriedPointEnd() {
        // audio_id is the id set in initData, or null if initData never ran.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", LoginSource.getLoginInfo().getId());
        map.put("create_time", DateUtil.getDayNow());
        map.put("channel", "Android");
        map.put("audio_id", id);
        TCAgent.onEvent(getContext(), "audio_play_end", "退出绘本播放页面", map);
    }


    /**
     * 计算百分比
     *
     * @param m 占百分之的数
     * @param n 总数
     */
    public static String getPercent(double m, double n) {
        // The percent format multiplies the ratio by 100; the pattern keeps at least two integer
        // digits and the next call allows up to two decimals, so 1 of 4 gives "25%", 1 of 20 gives
        // "05%" and 1 of 3 gives "33.33%" in a dot-decimal locale; a zero total gives an infinite
        // or NaN ratio, printed with the format's symbol for it.
        DecimalFormat percentInstance = (DecimalFormat) NumberFormat.getPercentInstance();
        percentInstance.applyPattern("00%");
        percentInstance.setMaximumFractionDigits(2);
        return percentInstance.format(m / n);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The exit event is sent before the receivers are removed; the null checks cover a destroy
        // that comes before initView registered them.
        buriedPointEnd();
        if (progressBarReceiver != null) {
            unregisterReceiver(progressBarReceiver);
        }
        if (statusChangedReceiver != null) {
            unregisterReceiver(statusChangedReceiver);
        }


    }


    /**
     * 毫秒数转为 00:00 的格式
     */
    public static String parseTime(int duration) {
        // Formats the value as a Date showing only minute and second fields, so hours never
        // appear; durationToString divides the milliseconds instead.
        return new SimpleDateFormat("mm:ss").format(new Date(duration));
    }

    public static String parseTimeSecond(int duration) {
        // Only the seconds field of that Date, 0 to 59.
        return new SimpleDateFormat("ss").format(new Date(duration));
    }

}
