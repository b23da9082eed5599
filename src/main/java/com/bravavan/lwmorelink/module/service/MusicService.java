/*
 * Plays the tracks listed by PictureListController one at a time in a background service that is
 * steered only by broadcasts. CommandMusicReceiver turns each "command" extra into a call such as
 * play, pause, next, previous, mute or auto-play, and each state change is announced back through
 * a status broadcast. play and appointPlay look a track up by index, hand its URL to a single
 * reused MediaPlayer and record the index. The completion listener then moves to the next index
 * when auto-play is on, wrapping to 0 after the last track. The current index and status are
 * static, so other classes can read them through the getters, since the service offers no binding.
 */
package com.bravavan.lwmorelink.module.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.bravavan.lwmorelink.common.wrap.MyServiceWrap;
import com.bravavan.lwmorelink.module.controller.PictureListController;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.manager.EventBusManager;

public class MusicService extends Service {
    /**
     * 各种命令的定义
     */
    public static final int COMMAND_UNKNOWN = -1;
    public static final int COMMAND_PLAY = 0;
    public static final int COMMAND_PAUSE = 1;
    public static final int COMMAND_RESUME = 3;
    public static final int COMMAND_PREVIOUS = 4;
    public static final int COMMAND_NEXT = 5;
    public static final int COMMAND_REQUEST_DURATION = 6;

    // 打开静音和关闭静音
    public static final int COMMAND_OPEN_MUTE = 7;
    public static final int COMMAND_CLOSE_MUTE = 8;

    public static final int COMMAND_CLOSE_AUTO = 9;
    public static final int COMMAND_OPEN_AUTO = 10;

    public static final int COMMAND_APPOINT = 11;//指定播放
    public static final int STATUS_APPOINT = 11;//指定播放

    /**
     * Status codes sent as the "status" extra of the update broadcast; the mute and auto-play
     * statuses share their numbers (7 to 10) with the commands that cause them.
     */
    public static final int STATUS_PLAYING = 0;
    public static final int STATUS_PAUSED = 1;
    public static final int STATUS_STOPPED = 2;

    public static final int STATUS_OPEN_MUTE = 7;
    public static final int STATUS_CLOSE_MUTE = 8;

    public static final int STATUS_CLOSE_AUTO = 9;
    public static final int STATUS_OPEN_AUTO = 10;

    //完成
    public static final int STATUS_COMPLETED = 3;

    //关闭服务
    public static final int STATUS_STOP_SERVICE = 888;

    //服务广播
    public static final String BROADCAST_MUSIC_READ_SERVICE_CONTROL = "MusicReadService.ACTTION_CONTROL";
    public static final String BROADCAST_MUSIC_READ_SERVICE_UPDATE_STATUS = "MusicReadService.ACTTION_UPDATE";
    public static final String BROADCAST_MUSIC_READ_SERVICE_PROGRESS =
            "MusicReadService.PROGRESS";  // 音乐播放进度
    public static final int PROGRESS_UPDATE = 4;    // 通知更新音乐的已经播放时间
    public static final int PROGRESS_DURATION = 5;

    /**
     * Total length of the current track in milliseconds, taken from MediaPlayer.getDuration once
     * the track is prepared.
     */
    private int duration = 0;
    private int current_progress = 0;

    /**
     * Static, so getCurrent_status and getCurrent_number report the last started state and index
     * without a reference to the service instance.
     */
    private static int current_status = STATUS_STOPPED;
    private static int current_number = 0;
    /**
     * Index that the next call to play() loads; it is set by COMMAND_PLAY and by the next and
     * previous moves, and copied into current_number once playback is requested.
     */
    private int next_number = 0;
    private String music_path;
    private PictureListItemEntry entry = null;
    private int page = 0;

    public static int getCurrent_number() {
        return current_number;
    }

    public static int getCurrent_status() {
        return current_status;
    }

    // 是否是自动播放-默认打开
    private boolean isAutoPlay = true;

    private MediaPlayer player = null;
    // 音量：静音时为 0，新建的播放器也按它设置
    private float volume = 1f;
    private CommandMusicReceiver commandReceiver;
    private BookUtilsNotification myNotification = null;

    /**
     * Set when a track finishes and cleared when the next one is prepared; openAuto reads it to
     * repeat the completion broadcast.
     */
    private boolean isComplete = false;

    public PictureListItemEntry getEntry() {
        return entry;
    }

    /**
     * Index supplied by COMMAND_APPOINT; only appointPlay reads it.
     */
    private int manualPage = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy; every command reaches the service only
        // through this filter on the control action.
        commandReceiver = new CommandMusicReceiver();
        IntentFilter intentFilter = new IntentFilter(BROADCAST_MUSIC_READ_SERVICE_CONTROL);
        registerReceiver(commandReceiver, intentFilter);

        myNotification = new BookUtilsNotification(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Callers drive the service with the control broadcast and read its state through the
        // static getters, so no binder is returned.
        return null;
    }

    /**
     * 播放音乐
     */
    public void play() {
        // The track is looked up by next_number, and the entry is kept so that getEntry returns
        // the track now loaded.
        entry = PictureListController.getSong(next_number);
        music_path = entry.getMusicUrl();
        // A track without a URL gets a completion broadcast three seconds later through the
        // handler; the steps below still run, and player_start catches any exception from the
        // player setup.
        if (TextUtils.isEmpty(music_path)) {
            handler.postDelayed(runnable, 3000);
        }
        player_start();
        // Status and index are updated and announced as soon as preparation is requested, before
        // the prepared listener actually starts the sound.
        current_status = STATUS_PLAYING;
        current_number = next_number;
        sendServiceBroadcast(STATUS_PLAYING);

        myNotification.notifyPlay(this);
    }

    /**
     * 指定播放
     */
    public void appointPlay() {
        // Same steps as play(), but takes the index from manualPage and leaves next_number
        // unchanged. Listeners learn of it as of any start of playback.
        entry = PictureListController.getSong(manualPage);
        music_path = entry.getMusicUrl();
        player_start();
        current_status = STATUS_PLAYING;
        current_number = manualPage;
        sendServiceBroadcast(STATUS_PLAYING);

        myNotification.notifyPlay(this);
    }


    /**
     * Prepares the player for music_path without blocking: an existing player is reset for reuse,
     * or a new one is created with the stored volume. Playback begins only in the prepared
     * listener, which also records the duration and clears isComplete. Any exception during setup
     * is printed and not rethrown.
     */
    public void player_start() {
        try {
            if (player != null) {
                player.reset();
            } else {
                player = new MediaPlayer();
                player.setVolume(volume, volume);
            }
            player.setDataSource(music_path);
            player.prepareAsync();
            player.setOnPreparedListener(mediaPlayer -> {
                player.start();
                duration = player.getDuration();//总时长
                isComplete = false;
            });
            player.setOnCompletionListener(mp -> {
                Log.w("MusicService", "监听到播放完成");
                sendServiceBroadcast(STATUS_COMPLETED);
                isComplete = true;
                // True only for the last track in the list: with 5 tracks, finishing index 4 gives
                // 4 + 1 == 5, and MyServiceWrap.getInstance(true) is posted on the global event
                // bus.
                if (current_number + 1 == PictureListController.size()) {
                    EventBusManager.getInstance().getGlobalEventBus().post(MyServiceWrap.getInstance(true));
                }
                // With auto-play off, the player stops after the completion broadcast; openAuto
                // can repeat that broadcast later.
                if (isAutoPlay) {
                    nextMusic_update_number();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the service; onDestroy removes any pending runnable.
     */
    Handler handler = new Handler();
    Runnable runnable = () -> sendServiceBroadcast(STATUS_COMPLETED);
    /**
     * 下一页 更新播放的文件
     */
    private void nextMusic_update_number() {
        // Advances from the playing index and wraps past the end: with 3 tracks and current_number
        // 2, next_number becomes 3, which is reset to 0 before play().
        next_number = current_number + 1;
        Log.w("MusicService", "nextMusic_update_number : " + next_number);
        if (next_number >= PictureListController.size()) {
            next_number = 0;
            play();
        } else if (next_number != current_number) {
            play();
        }
    }

    /**
     * 移动播放指针为上一个数字
     */
    private void moveNumberToPrevious() {
        // At index 0, next_number is left unchanged, so play() reloads whatever index it holds,
        // normally the first track that is already current.
        if ((current_number - 1) >= 0) {
            next_number = current_number - 1;
        }
        play();
    }

    /**
     * 暂停播放
     */
    private void pause() {
        // Only a playing track can be paused; in any other state nothing changes and no broadcast
        // is sent.
        if (player != null && current_status == STATUS_PLAYING) {
            player.pause();
            current_status = STATUS_PAUSED;
            sendServiceBroadcast(STATUS_PAUSED);
        }
    }


    private void resume() {
        // Nothing has been played yet, so there is nothing to resume.
        if (player == null) {
            return;
        }
        // Starts the existing player again and announces the playing state and notification anew.
        player.start();
        current_status = STATUS_PLAYING;
        sendServiceBroadcast(STATUS_PLAYING);
        myNotification.notifyPlay(this);
    }

    /**
     * 关闭静音操作
     */
    private void closeMute() {
        volume = 1f;
        if (player != null) {
            player.setVolume(volume, volume);//音量
        }
        sendServiceBroadcast(STATUS_CLOSE_MUTE);
    }

    /**
     * 打开静音操作
     */
    private void openMute() {
        // Silences both channels by setting the volume to 0 while playback continues; the status
        // broadcast is sent even when no player exists yet.
        volume = 0f;
        if (player != null) {
            player.setVolume(volume, volume);//音量
        }
        sendServiceBroadcast(STATUS_OPEN_MUTE);
    }

    /**
     * 打开自动播放
     */
    private void openAuto() {
        isAutoPlay = true;
        sendServiceBroadcast(STATUS_OPEN_AUTO);
        // If the track already finished while auto-play was off, listeners get the completion
        // status again after the auto-play status.
        if (isComplete) { //播放完成
            sendServiceBroadcast(STATUS_COMPLETED);
        }
    }

    /**
     * 关闭自动播放
     */
    private void closeAuto() {
        // Takes effect at the next completion: the current track keeps playing, but the completion
        // listener no longer advances.
        isAutoPlay = false;
        sendServiceBroadcast(STATUS_CLOSE_AUTO);
    }


    @Override
    public void onDestroy() {
        Log.w("MusicService", "进入onDestroy");
        super.onDestroy();
        // The player is released only if one was created; removing the handler callback afterwards
        // stops a pending delayed completion from firing for a destroyed service.
        if (player != null) {
            player.release();
        }
        unregisterReceiver(commandReceiver);

        sendServiceBroadcast(STATUS_STOPPED);
        myNotification.stopNotify(this);
        handler.removeCallbacks(runnable);
    }


    /**
     * Wraps a status in an update broadcast, with the value in the "status" extra; only the eight
     * listed status codes produce a broadcast, and any other value is only logged.
     */
    private void sendServiceBroadcast(int status) {
        Intent intent = null;
        switch (status) {
            case STATUS_COMPLETED:
            case STATUS_PLAYING:
            case STATUS_PAUSED:
            case STATUS_OPEN_MUTE:
            case STATUS_CLOSE_MUTE:
            case STATUS_CLOSE_AUTO:
            case STATUS_OPEN_AUTO:
            case STATUS_STOPPED:
                intent = new Intent(BROADCAST_MUSIC_READ_SERVICE_UPDATE_STATUS);
                intent.putExtra("status", status);
                break;
        }
        if (intent != null) {
            sendBroadcast(intent);
        } else {
            Log.w("MusicService", "广播intent是null");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("MusicService", "进入onStartCommand");
        // Only logs and returns the default Service result; all work arrives through the command
        // broadcast.
        return super.onStartCommand(intent, flags, startId);
    }

    class CommandMusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a "command" extra fall back to COMMAND_UNKNOWN and end up only
            // logged.
            int command = intent.getIntExtra("command", COMMAND_UNKNOWN);
            switch (command) {
                case COMMAND_PLAY:
                    Log.w("MusicService", "COMMAND_PLAY");
                    // The "number" extra selects the track index and defaults to the first track.
                    next_number = intent.getIntExtra("number", 0);
                    play();
                    break;
                case COMMAND_PAUSE:
                    pause();
                    break;
                case COMMAND_RESUME:
                    Log.w("MusicService", "COMMAND_RESUME");
                    resume();
                    break;
                case COMMAND_PREVIOUS:
                    moveNumberToPrevious();
                    break;
                case COMMAND_NEXT:
                    nextMusic_update_number();
                    break;
                case COMMAND_REQUEST_DURATION:
                    Log.w("MusicAudioService", "COMMAND_REQUEST_DURATION");
                    sendServiceBroadcast(PROGRESS_DURATION);
                    break;
                case COMMAND_OPEN_MUTE:
                    openMute();
                    break;
                case COMMAND_CLOSE_MUTE:
                    closeMute();
                    break;

                case COMMAND_CLOSE_AUTO://关闭自动播放
                    closeAuto();
                    break;
                case COMMAND_OPEN_AUTO://打开自动播放
                    openAuto();
                    break;

                case COMMAND_APPOINT:
                    // The "manualPage" extra picks the index and defaults to 0.
                    manualPage = intent.getIntExtra("manualPage", 0);
                    appointPlay();
                    break;

                // Falls through to default, so an unknown command ends like any other unmatched
                // value, except that it leaves a log line.
                case COMMAND_UNKNOWN:
                    Log.w("MusicService", "COMMAND_UNKNOWN");
                default:
                    break;
            }
        }
    }
}
