/*
 * Plays the song list kept by MusicAudioCollector on one reused MediaPlayer, controlled only by
 * broadcasts and never through binding. CommandReceiver is registered in onCreate and unregistered
 * in onDestroy; it maps each command to play, pause, resume, seek, a play-mode change or stopSelf.
 * play resets the player and prepares asynchronously, and onPrepared starts playback only while
 * startWhenPrepared is still set, so a pause that arrives during preparation is kept. Every status
 * change goes through setStatus, which stores the static status, broadcasts it and refreshes the
 * notification. While playing, a one-second task broadcasts the position.
 */
package com.bravavan.lwmorelink.module.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.HearPictureNewBooksActivity;

/**
 * 音频绘本播放服务（启动式，不绑定）。播放 MusicAudioCollector 里的歌曲。
 * 命令：广播 BROADCAST_MUSIC_SERVICE_CONTROL，int "command"（0 带 "number"，11 带 "seekBar_progress" 毫秒）。
 * 状态：广播 BROADCAST_MUSIC_SERVICE_UPDATE_STATUS，int "status"（6 时带 "playMode" 8/9）。
 * 进度：广播 BROADCAST_MUSIC_SERVICE_PROGRESS，int "content" 4 带 "current_progress"，5 带 "duration"（毫秒）。
 */
public class MusicAudioService extends Service {

    public static final int COMMAND_UNKNOWN = -1;
    public static final int COMMAND_PLAY = 0;
    public static final int COMMAND_PAUSE = 1;
    public static final int COMMAND_RESUME = 3;
    public static final int COMMAND_PREVIOUS = 4;
    public static final int COMMAND_NEXT = 5;
    public static final int COMMAND_REQUEST_STATE = 6;
    public static final int COMMAND_SEQUENTIAL = 8;
    public static final int COMMAND_SINGLE_LOOP = 9;
    public static final int COMMAND_SEEK = 11;
    public static final int COMMAND_STOP_SERVICE = 888;

    public static final int STATUS_PLAYING = 0;
    public static final int STATUS_PAUSED = 1;
    public static final int STATUS_STOPPED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_PLAY_MODE = 6;

    public static final int MODE_SEQUENTIAL = 8;
    public static final int MODE_SINGLE_LOOP = 9;

    public static final String BROADCAST_MUSIC_SERVICE_CONTROL = "MusicService.ACTTION_CONTROL";
    public static final String BROADCAST_MUSIC_SERVICE_UPDATE_STATUS = "MusicService.ACTTION_UPDATE";
    public static final String BROADCAST_MUSIC_SERVICE_PROGRESS = "MusicService.PROGRESS";
    public static final int PROGRESS_UPDATE = 4;
    public static final int PROGRESS_DURATION = 5;

    private static final int NOTIFY_ID = 632;
    private static final String CHANNEL_ID = "宝贝在书里-音频绘本";

    /**
     * Static, so screens can read them through the static getters without binding, even when no
     * service instance exists; onDestroy puts the status back to stopped.
     */
    private static int current_status = STATUS_STOPPED;
    private static int current_number = 0;

    public static int getCurrent_status() {
        return current_status;
    }

    public static int getCurrent_number() {
        return current_number;
    }

    /**
     * Runs on the main looper, the same thread that runs the receiver, so progress ticks never
     * overlap the command handlers.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms until removeCallbacks is called; play, pause, completion, error
     * and onDestroy all remove it before the state changes.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            sendProgress(PROGRESS_UPDATE);
            handler.postDelayed(this, 1000);
        }
    };
    private MediaPlayer player;
    private CommandReceiver commandReceiver;
    private MusicEntry entry;
    private int playMode = MODE_SEQUENTIAL;
    /**
     * True only from onPrepared until the next reset or error. It guards pause, seekTo,
     * getCurrentPosition and setLooping, which MediaPlayer rejects before preparation has
     * finished.
     */
    private boolean prepared;
    /**
     * Tells onPrepared whether to start. play sets it, and pause clears it, so a pause during
     * preparation leaves the song prepared but silent.
     */
    private boolean startWhenPrepared;

    @Override
    public void onCreate() {
        super.onCreate();
        commandReceiver = new CommandReceiver();
        IntentFilter filter = new IntentFilter(BROADCAST_MUSIC_SERVICE_CONTROL);
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app's package reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // There is no binder; clients talk to the service only through the three broadcast
        // actions.
        return null;
    }

    /** 播放队列中的第 number 首 */
    private void play(int number) {
        // With an empty list, nothing changes: the old player, entry and status stay as they were.
        int size = MusicAudioCollector.size();
        if (size == 0) {
            return;
        }
        // Clamps the index into range; with 3 songs, play(5) plays index 2 and play(-1) plays
        // index 0, so "previous" on the first song restarts it.
        current_number = Math.max(0, Math.min(number, size - 1));
        entry = MusicAudioCollector.getSong(current_number);
        // Stops ticks from the old song and marks the player unprepared before it is reset, so
        // later progress or seek calls are ignored until onPrepared.
        handler.removeCallbacks(progressTask);
        prepared = false;
        startWhenPrepared = true;
        try {
            // The first call creates the player and wires its listeners once; later calls reset it
            // to the idle state so that setDataSource is allowed again.
            if (player == null) {
                player = new MediaPlayer();
                player.setOnPreparedListener(mp -> onPrepared());
                player.setOnCompletionListener(mp -> onCompletion());
                player.setOnErrorListener((mp, what, extra) -> {
                    onError("播放失败：" + what + "/" + extra);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and skip ahead to the next song.
                    return true;
                });
            } else {
                player.reset();
            }
            // Throwing here sends an empty URL down the same catch path as a bad data source.
            if (TextUtils.isEmpty(entry.getPlayUrl())) {
                throw new IllegalArgumentException("empty url");
            }
            player.setDataSource(entry.getPlayUrl());
            player.prepareAsync();
        } catch (Exception e) {
            // onError has already set the status to stopped, so the return skips the playing
            // status below.
            onError("无法播放 " + entry.getPlayUrl() + "：" + e);
            return;
        }
        // Playing is announced before preparation finishes; sendProgress stays silent until
        // onPrepared, so no position is sent yet.
        setStatus(STATUS_PLAYING);
    }

    private void onPrepared() {
        prepared = true;
        // Looping is set again for each new source, following the current mode. In single-loop
        // mode MediaPlayer repeats the song itself and onCompletion is not called.
        player.setLooping(playMode == MODE_SINGLE_LOOP);
        int duration = player.getDuration();
        // Only a positive duration is copied to the entry; a player that reports no length leaves
        // the entry's value as it was.
        if (duration > 0 && entry != null) {
            entry.setDuration(duration);
        }
        sendProgress(PROGRESS_DURATION);
        if (startWhenPrepared) {
            player.start();
            handler.post(progressTask);
        }
    }

    /**
     * Called only in sequential mode. It sends the final position and a completed status through
     * sendStatus, which leaves current_status unchanged. Then it either plays the next song or
     * stops; with 3 songs, finishing index 2 gives 3 < 3, which is false, so playback stops
     * instead of wrapping.
     */
    private void onCompletion() {
        handler.removeCallbacks(progressTask);
        sendProgress(PROGRESS_UPDATE);
        sendStatus(STATUS_COMPLETED);
        // 顺序播放：播下一首；最后一首放完后停止
        if (current_number + 1 < MusicAudioCollector.size()) {
            play(current_number + 1);
        } else {
            setStatus(STATUS_STOPPED);
        }
    }

    /**
     * Clears prepared so that no later seek, pause or progress call touches a player in an error
     * state. The toast and the stopped status tell the user and any listening screen.
     */
    private void onError(String message) {
        Log.w("MusicAudioService", message);
        handler.removeCallbacks(progressTask);
        prepared = false;
        Toast.makeText(this, "音频无法播放", Toast.LENGTH_SHORT).show();
        setStatus(STATUS_STOPPED);
    }

    /**
     * Acts only on a playing status; when the player is still preparing, clearing
     * startWhenPrepared keeps onPrepared from starting it.
     */
    private void pause() {
        if (current_status != STATUS_PLAYING) {
            return;
        }
        if (prepared) {
            player.pause();
        }
        startWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        setStatus(STATUS_PAUSED);
    }

    /**
     * A paused player with a prepared song resumes where it was, and one still preparing is told
     * to start when ready. From stopped, the current song is played again from the start. When
     * already playing, nothing happens.
     */
    private void resume() {
        if (current_status == STATUS_PAUSED && player != null) {
            if (prepared) {
                player.start();
                handler.post(progressTask);
            } else {
                startWhenPrepared = true;
            }
            setStatus(STATUS_PLAYING);
        } else if (current_status != STATUS_PLAYING) {
            play(current_number);
        }
    }

    /**
     * The position is in milliseconds, taken from seekBar_progress. Before preparation the seek is
     * dropped, not queued.
     */
    private void seek(int position) {
        if (prepared) {
            player.seekTo(position);
            sendProgress(PROGRESS_UPDATE);
        }
    }

    /**
     * The mode is stored even while the player is unprepared, and onPrepared applies it then. The
     * mode broadcast goes out at once in both cases.
     */
    private void setPlayMode(int mode) {
        playMode = mode;
        if (prepared) {
            player.setLooping(mode == MODE_SINGLE_LOOP);
        }
        sendStatus(STATUS_PLAY_MODE);
    }

    /**
     * Use this for real state changes; sendStatus alone only broadcasts and leaves the stored
     * status and the notification untouched.
     */
    private void setStatus(int status) {
        current_status = status;
        sendStatus(status);
        updateNotification();
    }

    private void sendStatus(int status) {
        // Limited to this app's package so other apps do not receive playback state.
        Intent intent = new Intent(BROADCAST_MUSIC_SERVICE_UPDATE_STATUS).setPackage(getPackageName());
        intent.putExtra("status", status);
        if (status == STATUS_PLAY_MODE) {
            intent.putExtra("playMode", playMode);
        }
        sendBroadcast(intent);
    }

    private void sendProgress(int content) {
        // Nothing is sent before preparation, so a state request during loading gets only the play
        // mode.
        if (!prepared) {
            return;
        }
        Intent intent = new Intent(BROADCAST_MUSIC_SERVICE_PROGRESS).setPackage(getPackageName());
        intent.putExtra("content", content);
        if (content == PROGRESS_UPDATE) {
            intent.putExtra("current_progress", player.getCurrentPosition());
        } else {
            intent.putExtra("duration", player.getDuration());
        }
        sendBroadcast(intent);
    }

    /** 播放时前台通知；暂停时保留通知但退出前台；停止时移除 */
    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // entry is null after onDestroy, so the final setStatus there always removes the
        // notification.
        if (current_status == STATUS_STOPPED || entry == null) {
            stopForeground(true);
            manager.cancel(NOTIFY_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so repeating this on every
            // update is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        // current_PlayMode is sent as an offset from sequential: 8 becomes 0 and 9 becomes 1.
        Intent open = new Intent(this, HearPictureNewBooksActivity.class)
                .putExtra("current_number", current_number)
                .putExtra("current_status", current_status)
                .putExtra("current_PlayMode", playMode - MODE_SEQUENTIAL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.launcher_ic)
                .setContentTitle(entry.getTitle())
                .setContentText(current_status == STATUS_PLAYING ? entry.getSubTitle() : "已暂停")
                .setContentIntent(PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
        if (current_status != STATUS_PLAYING) {
            // Passing false leaves the paused notification on screen while the service stops being
            // a foreground service.
            stopForeground(false);
            manager.notify(NOTIFY_ID, notification);
            return;
        }
        try {
            // Android 10 and later take the media-playback foreground type here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFY_ID, notification);
            }
        } catch (RuntimeException e) {
            // 后台时不允许进入前台：只显示通知
            Log.w("MusicAudioService", "startForeground: " + e);
            manager.notify(NOTIFY_ID, notification);
        }
    }

    /**
     * The player is released and entry cleared before the final setStatus, so listeners see
     * stopped and the notification is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(commandReceiver);
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        entry = null;
        setStatus(STATUS_STOPPED);
    }

    /**
     * Runs on the main thread, where the MediaPlayer was created and delivers its callbacks, so
     * commands and player events never run at the same time.
     */
    class CommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int command = intent.getIntExtra("command", COMMAND_UNKNOWN);
            switch (command) {
                case COMMAND_PLAY:
                    play(intent.getIntExtra("number", 0));
                    break;
                case COMMAND_PAUSE:
                    pause();
                    break;
                case COMMAND_RESUME:
                    resume();
                    break;
                case COMMAND_PREVIOUS:
                    // At index 0 this asks for -1, which play clamps back to 0.
                    play(current_number - 1);
                    break;
                case COMMAND_NEXT:
                    // Wraps to the first song: with 3 songs, "next" at index 2 plays index 0.
                    // Natural completion does not wrap; it stops.
                    play(current_number + 1 < MusicAudioCollector.size() ? current_number + 1 : 0);
                    break;
                case COMMAND_REQUEST_STATE:
                    // Sends a full snapshot to a screen that has just attached: mode, then
                    // duration and position when prepared.
                    sendStatus(STATUS_PLAY_MODE);
                    sendProgress(PROGRESS_DURATION);
                    sendProgress(PROGRESS_UPDATE);
                    break;
                case COMMAND_SEQUENTIAL:
                case COMMAND_SINGLE_LOOP:
                    setPlayMode(command);
                    break;
                case COMMAND_SEEK:
                    seek(intent.getIntExtra("seekBar_progress", 0));
                    break;
                case COMMAND_STOP_SERVICE:
                    // Leads to onDestroy, which releases the player and broadcasts stopped.
                    stopSelf();
                    break;
                default:
                    Log.w("MusicAudioService", "未知命令 " + command);
                    break;
            }
        }
    }
}
