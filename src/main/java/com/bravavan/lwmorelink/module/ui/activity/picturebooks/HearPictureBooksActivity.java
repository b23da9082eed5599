/*
 * Shows one picture-book audio track and drives playback in a separate service through broadcasts
 * rather than direct calls. initView reads the track index, last status, book id and an optional
 * book list from the intent. initData fetches the book's details, builds a MusicEntry playlist and
 * stores it in MusicAudioCollector. A tap on the play button broadcasts a command chosen from
 * current_status. Two receivers, registered in onCreate and unregistered in onDestroy, feed back
 * progress, duration and status. Page and playback events are logged to TCAgent along the way.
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
import com.bravavan.lwmorelink.common.datasource.MusicListSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.api.picturedetails.AudioDetailsApi;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.RoundAngleImageView;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HearPictureBooksActivity extends AppActivity {

    private static final int INTERNAL_TIME = 1000;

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


    /**
     * The string from the "id" extra: getDetails parses it as an int for the request and compares
     * it with each list entry's id, and the start and end events send it as audio_id.
     */
    private String id;// id值
    private ArrayList<ConfluenceListEntry> list;// 绘本集合

    /**
     * Static, so these three views are shared by every instance of the activity; initView assigns
     * them with findViewById, and the receivers write progress and times into them.
     */
    static SeekBar seekBar;
    static TextView musicTime, musicAllTime;
    /**
     * Both receivers are created and registered in onCreate and unregistered in onDestroy; the
     * null checks there cover a destroy that happens before they exist.
     */
    private StatusChangedReceiver statusChangedReceiver;
    private ProgressBarReceiver progressBarReceiver;/*音乐条广播*/


    /**
     * Set only when a STATUS_PLAYING broadcast arrives, from MusicAudioCollector at the index the
     * service reports.
     */
    private MusicEntry current_song;
    private int current_status;
    /**
     * Updated only by STATUS_PLAY_MODE broadcasts, defaulting to MODE_SEQUENTIAL when the extra is
     * absent.
     */
    private int current_PlayMode;
    /**
     * Index into the MusicAudioCollector playlist; sent as "number" with COMMAND_PLAY.
     */
    private int current_number;
    /**
     * Milliseconds, as durationToString divides it by 1000.
     */
    private int current_progress;
    private int duration;/*歌曲长度*/
    private boolean isPlayStatus;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    @Override
    protected int getLayoutId() {// LoadXml
        return R.layout.activity_hear_picture_books;
    }

    @Override
    protected void initView() {// 对控件的一切设置都应该在此处理（比如事件绑定）
        Intent intent = getIntent();
        // Defaults to 0; getDetails replaces it when a list entry's id matches id.
        current_number = intent.getIntExtra("current_number", 0);// 获取歌曲的播放位置
        // Defaults to STATUS_STOPPED, so without the extra the first play tap sends COMMAND_PLAY.
        current_status = intent.getIntExtra("current_status", MusicAudioService.STATUS_STOPPED);
        Log.w("HearPictureBooks", "current_status =" + current_status);
        // Not applied to the SeekBar here; the next PROGRESS_UPDATE broadcast overwrites it.
        current_progress = intent.getIntExtra("current_progress", 0);//传入的当前播放进度
        // These static fields have no @BindView, so they are looked up by hand.
        seekBar = findViewById(R.id.seek_bar);
        musicTime = findViewById(R.id.music_time);
        musicAllTime = findViewById(R.id.music_all_time);
        id = getIntent().getStringExtra("id");
        // Null when the page is opened through start(Context, String); getDetails then builds a
        // one-track playlist.
        list = (ArrayList<ConfluenceListEntry>) getIntent().getSerializableExtra("list");
        //设置拖动监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //百分比改变的时候， 会调用次方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            //手指按下的时候
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //手指松开的时候
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Opens the page for a single book; with no list, the playlist holds only the fetched entry.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HearPictureBooksActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * initView casts the extra back to ArrayList, so passing an ArrayList keeps both that cast and
     * the Serializable cast here from failing.
     */
    public static void start(Context context, String id, List<ConfluenceListEntry> list) {
        Intent intent = new Intent(context, HearPictureBooksActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {// 对数据的一些逻辑处理请写在此处（比如网络请求）
        getDetails();
    }

    @OnClick({R.id.img_xh, R.id.img_left_kj, R.id.img_play_pause, R.id.img_right_kj, R.id.img_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_xh:
                break;
            case R.id.img_left_kj:
                break;
            case R.id.img_play_pause:
                // The status comes only from StatusChangedReceiver, so taps act on the last state
                // the player reported. 1 sends 3, 0 sends 1, and 2 or 3 (a finished track) send 0.
                // A missing status (-1) sends nothing.
                switch (current_status) {
                    case MusicAudioService.STATUS_PAUSED:
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_RESUME);
                        break;
                    case MusicAudioService.STATUS_PLAYING:
                        Log.w("DisplayActivity", "歌曲正在播放,点击了play按钮,所以暂停");
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PAUSE);
                        break;
                    case MusicAudioService.STATUS_STOPPED:
                    case MusicAudioService.STATUS_COMPLETED:
                        // COMMAND_PLAY is the one command that carries the track index; see
                        // sendBroadcastOnCommand.
                        sendBroadcastOnCommand(MusicAudioService.COMMAND_PLAY);
                        break;
                }
                break;
            case R.id.img_right_kj:
                break;
            case R.id.img_list:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        TCAgent.onPageStart(getContext(), "听绘本页面");
    }

    /**
     * The position must be a valid index into MusicListSource.getList(). The button ends on the
     * stop icon, and the SeekBar is reset to 0 until the next progress broadcast.
     */
    private void changeMusic(int position) {
        imgPlayPause.setImageResource(R.mipmap.icon_customer_play);
        buriedPointStart();
        GlideUtils.setImageUrl(getContext(), imgBooksCover, MusicListSource.getList().get(position).getCoverImg());
        tvTitle.setText(MusicListSource.getList().get(position).getTitle());
        tvSubTitle.setText(MusicListSource.getList().get(position).getSubTitle());
        imgPlayPause.setImageResource(R.mipmap.icon_customer_stop);
        seekBar.setProgress(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // HearPictureBooksActivity_ViewBinding.
        ButterKnife.bind(this);
        //动态注册广播
        progressBarReceiver = new ProgressBarReceiver();
        // A receiver only gets broadcasts whose action equals its filter string exactly.
        IntentFilter intentFilter_update = new IntentFilter("MusicService.PROGRESS");
        registerReceiver(progressBarReceiver, intentFilter_update);

        statusChangedReceiver = new StatusChangedReceiver();
        IntentFilter intentFilter_status_changed = new IntentFilter("MusicService.ACTTION_UPDATE");
        registerReceiver(statusChangedReceiver, intentFilter_status_changed);

    }

    //格式化当前播放时间
    public static String parseTime(int time) {//动态显示时间
        //HH --24小时    hh --12小时  mm--分钟
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // Treats time as milliseconds since the epoch and keeps minutes and seconds only. Where
        // the default time zone is offset by whole hours, 75000 gives "01:15", and 3675000 also
        // gives "01:15" because the hour is dropped.
        return format.format(new Date(time));
    }

    //格式化当前播放时间
    public static String parseTimeSecond(int time) {
        //HH --24小时    hh --12小时  mm--分钟
        SimpleDateFormat format = new SimpleDateFormat("ss");
        // Keeps only the seconds field: 75000 gives "15".
        return format.format(new Date(time));
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(getContext(), "听绘本页面");
    }

    /**
     * id must be a decimal integer string, or Integer.parseInt throws before any request is made.
     */
    private void getDetails() {
        EasyHttp.get(HearPictureBooksActivity.this)
                .api(new AudioDetailsApi().setParam(Integer.parseInt(id)))
                .request(new HttpCallback<HttpData<ConfluenceListEntry>>(HearPictureBooksActivity.this) {
                    @Override
                    public void onSucceed(HttpData<ConfluenceListEntry> result) {
                        // A null result or null data leaves the playlist, title and cover as they
                        // were.
                        if (result != null && result.getData() != null) {
                            ConfluenceListEntry addInfoWebEntry = result.getData();
                            ArrayList<MusicEntry> musicList = new ArrayList<>();
                            // With no list, the playlist is the single fetched entry at index 0.
                            // Otherwise each index i matches list position i, the track to play is
                            // the one of the shown id, and the fetched entry only fills the title,
                            // cover and subtitle.
                            if (list == null) {
                                musicList.add(new MusicEntry(0, addInfoWebEntry.getId(), addInfoWebEntry.getTitle(), addInfoWebEntry.getSubTitle(), addInfoWebEntry.getAudioId(), addInfoWebEntry.getCoverImg(),
                                        addInfoWebEntry.getPlayUrl(), addInfoWebEntry.getPlaySecond(), addInfoWebEntry.getIsFree()));
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    musicList.add(new MusicEntry(i, list.get(i).getId(), list.get(i).getTitle(), list.get(i).getSubTitle(), list.get(i).getAudioId(), list.get(i).getCoverImg(),
                                            list.get(i).getPlayUrl(), list.get(i).getPlaySecond(), list.get(i).getIsFree()));
                                    // Matches are compared as strings. With no match,
                                    // current_number keeps its intent value; with several, the
                                    // last one wins.
                                    if (String.valueOf(list.get(i).getId()).equals(id)) {
                                        current_number = i;
                                    }
                                }
                            }

                            // Replaces the collector's whole playlist; the service later looks
                            // tracks up by index in it.
                            MusicAudioCollector.setSongsList(musicList);//初始化音乐库
                            MusicAudioCollector.song_total_number = MusicAudioCollector.getSongsList().size();//初始化 总共歌曲数
                            tvTitle.setText(addInfoWebEntry.getTitle());
                            GlideUtils.setImageUrl(getContext(), imgBooksCover, addInfoWebEntry.getCoverImg());

                            // A null or empty subtitle is shown as "".
                            tvSubTitle.setText(TextUtils.isEmpty(addInfoWebEntry.getSubTitle()) ? "" : addInfoWebEntry.getSubTitle());
                            // The start event is logged once details have arrived, not when
                            // playback actually begins.
                            buriedPointStart();
                        }
                    }
                });
    }

    /**
     * Logs "audio_play_start" with the user id, the current day, the channel and the page's id.
     */
    private void buriedPointStart() {// 播放事件触发
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", LoginSource.getLoginInfo().getId());
        params.put("create_time", DateUtil.getDayNow());
        params.put("channel", "Android");
        params.put("audio_id", id);
        TCAgent.onEvent(getContext(), "audio_play_start", "进入绘本播放页面，开始播放", params);
    }

    /**
     * Sends the given value as timestamp_ratio and carries no audio_id.
     */
    private void buriedPointStop(String timestamp) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", LoginSource.getLoginInfo().getId());
        params.put("create_time", DateUtil.getDayNow());
        params.put("channel", "Android");
        params.put("timestamp_ratio", timestamp);
        TCAgent.onEvent(getContext(), "audio_play_end", "用户点击“暂停”按钮", params);
    }

    /**
     * Like buriedPointStop, but the value goes under timestamp_span.
     */
    private void buriedPointComplete(String timestamp) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", LoginSource.getLoginInfo().getId());
        params.put("create_time", DateUtil.getDayNow());
        params.put("channel", "Android");
        params.put("timestamp_span", timestamp);
        TCAgent.onEvent(getContext(), "audio_play_end", "当前音频播放完毕", params);
    }

    /**
     * Called from onDestroy: the end of playback when the page is left.
     */
    private void buriedPointEnd() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", LoginSource.getLoginInfo().getId());
        params.put("create_time", DateUtil.getDayNow());
        params.put("channel", "Android");
        // This is the id the page was opened with, whichever track is playing.
        params.put("audio_id", id);
        TCAgent.onEvent(getContext(), "audio_play_end", "退出绘本播放页面", params);
    }

    /**
     * 百分比
     */
    public static String percentage;

    /**
     * 获取百分比
     */
    public static String getPercent(double x, double total) {
        // The pattern "00%" multiplies by 100 and keeps at least two integer digits, and
        // setMaximumFractionDigits then allows two decimals. For example, 1 and 3 give "33.33%",
        // and 1 and 20 give "05%". A total of 0 yields an infinite or NaN quotient.
        DecimalFormat format = (DecimalFormat) NumberFormat.getPercentInstance();
        format.applyPattern("00%");
        format.setMaximumFractionDigits(2);
        return format.format(x / total);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy but before the receivers are removed.
        buriedPointEnd();
        // Each receiver registered in onCreate must be unregistered here, or Android reports it as
        // leaked when the activity goes away.
        if (progressBarReceiver != null)
            unregisterReceiver(progressBarReceiver);/*解除进度条广播*/
        if (statusChangedReceiver != null)
            unregisterReceiver(statusChangedReceiver);/*解除控制按钮广播*/
    }

    /**
     * Converts milliseconds to "mm:ss", padding each part to two digits without capping minutes:
     * 75000 gives "01:15", and 3725000 gives 62 min 5 s, "62:05".
     */
    public String durationToString(int duration) {

        int min = duration / 1000 / 60;
        int sec = duration / 1000 % 60;

        StringBuilder stringBuilder = new StringBuilder();
        if (min < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(min);
        stringBuilder.append(':');
        if (sec < 10) stringBuilder.append(0);
        stringBuilder.append(sec);
        return stringBuilder.toString();
    }

    /**
     * 控制音频操作
     *
     * @param command
     */
    private void sendBroadcastOnCommand(int command) {
        // The service reads "command", plus "number" for COMMAND_PLAY so it knows which track to
        // start; the other commands act on the current track.
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        if (command == MusicAudioService.COMMAND_PLAY) {
            intent.putExtra("number", current_number);
        }
        sendBroadcast(intent);
    }

    /**
     * 接收广播，获取音频当前播放时间
     */
    class ProgressBarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int content = intent.getIntExtra("content", 0);
            switch (content) {
                case MusicAudioService.PROGRESS_UPDATE:/*只更新进度*/

                    // The same millisecond scale as the max set from duration, so the SeekBar
                    // fills in proportion.
                    current_progress = intent.getIntExtra("current_progress", 0); //当前的进度
                    seekBar.setProgress(current_progress);/*改变SeekBar的进度*/
                    musicTime.setText(durationToString(current_progress));
                    break;

                case MusicAudioService.PROGRESS_DURATION:
                    // Both this broadcast and STATUS_PLAYING set the SeekBar max and total time;
                    // whichever comes last wins.
                    duration = intent.getIntExtra("duration", 0);//歌曲长度
                    seekBar.setMax(duration);/*设置seekbar的最大进度*/
                    musicAllTime.setText(durationToString(duration));
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 接收播放状态变化的广播
     */
    class StatusChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Status 6 reports a play-mode change, not a playback state, so it leaves
            // current_status as it was. A missing extra leaves -1, for which the play button sends
            // nothing.
            int status = intent.getIntExtra("status", -1);
            if (status != MusicAudioService.STATUS_PLAY_MODE) {
                current_status = status;
            }
            switch (status) {
                case MusicAudioService.STATUS_PLAYING:  //播放音乐
                    // The index comes from the service, so current_number follows whatever track
                    // it actually started.
                    current_number = MusicAudioService.getCurrent_number();
                    current_song = MusicAudioCollector.getSong(current_number);//当前播放歌曲
                    //显示时间

                    duration = (int) current_song.getDuration();

                    // The max is taken from the song's duration, in the same milliseconds as the
                    // progress updates.
                    seekBar.setMax(duration);
                    musicAllTime.setText(durationToString(duration));

                    current_status = MusicAudioService.STATUS_PLAYING;

                    break;

                case MusicAudioService.STATUS_PAUSED:  //暂停
                    current_status = MusicAudioService.STATUS_PAUSED;
                    break;

                case MusicAudioService.STATUS_STOPPED: //停止
                    current_status = MusicAudioService.STATUS_STOPPED;
                    break;

                case MusicAudioService.STATUS_COMPLETED: //播放完毕
                    Log.w("SongDetailActivity", "STATUS_COMPLETED");
                    current_status = MusicAudioService.STATUS_COMPLETED;
                    break;

                case MusicAudioService.STATUS_PLAY_MODE: //播放模式改变
                    // Stored only; playback status is not changed by a mode broadcast.
                    current_PlayMode = intent.getIntExtra("playMode", MusicAudioService.MODE_SEQUENTIAL);

                    break;

                default:
                    break;
            }
        }
    }
}
