/*
 * Keeps a music service's notification in step with playback. notifyPlay builds a notification and
 * puts the service in the foreground with it. notifyPause leaves the foreground but keeps the
 * notification by posting it again under the same id. stopNotify leaves the foreground and cancels
 * every notification of the app. buildNotification takes the title and subtitle from the service's
 * current entry, and on Android O and later registers a silent channel first. The notification
 * manager is static and set by the constructor, so an instance must be built before any notify
 * call.
 */
package com.bravavan.lwmorelink.module.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ReaderActivity;

/**
 * 音乐播放通知栏
 */
public class BookUtilsNotification {

    /**
     * One id shared by startForeground and notify, so a pause replaces the playing notification
     * instead of adding a second one.
     */
    private static final int NOTIFY_ID = 631;
    /**
     * Static, so every instance uses the manager set by the most recent constructor.
     */
    private static NotificationManager mNotificationManager;
    private int current_number = 0;
    private int current_status = MusicService.STATUS_STOPPED;

    /**
     * Must match the channel registered in buildNotification, because the builder names it through
     * setChannelId.
     */
    private String channelId= "宝贝在书里-绘本阅读";
    private String channelName ="宝贝在书里-绘本阅读";


    public BookUtilsNotification(MusicService musicService) {
        Log.w("MungNotification", "进入MungNotification构造函数");
        mNotificationManager = (NotificationManager) musicService.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /***
     * 通知栏相关
     */
    public void notifyPlay(MusicService musicService) {
        Log.w("MungNotification", "进入notifyPlay");
        Notification notification = buildNotification(musicService);
        if (notification != null) {
            musicService.startForeground(NOTIFY_ID, notification);
        }
    }

    public void notifyPause(MusicService musicService) {
        Log.w("MungNotification", "进入notifyPause");
        //此方法用来移除通知 true消除通知
        musicService.stopForeground(false);
        Notification notification = buildNotification(musicService);
        if (notification != null) {
            // Posting again with NOTIFY_ID updates the existing notification in place.
            mNotificationManager.notify(NOTIFY_ID, notification);
        }
    }

    public void stopNotify(MusicService musicService) {
        Log.w("MungNotification", "进入stopNotify");
        //此方法用来移除通知 true消除通知
        musicService.stopForeground(true);
        // cancelAll removes every notification this app posted, not only NOTIFY_ID.
        mNotificationManager.cancelAll();
    }

    /***
     * 创建通知栏
     *
     * @return: android.app.Notification
     */
    private Notification buildNotification(MusicService musicService) {
        Log.w("MungNotification", "进入buildNotification");
        current_number = MusicService.getCurrent_number();
        MusicService.getCurrent_status();

        // The entry supplies the title and subtitle below; a null entry would throw at getTitle.
        PictureListItemEntry entry = musicService.getEntry();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every build; when the id is already registered, the system keeps that
            // channel's existing sound and vibration settings.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            //用来查看详情时候显示的内容
            channel.setDescription("宝贝在书里");
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            //注册通道，注册后除非卸载再安装否则不改变
            mNotificationManager.createNotificationChannel(channel);
        }


        // 利用NotificationCompat 建造者 构建通知对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(musicService);
        //创建通知栏
        builder.setSmallIcon(R.mipmap.launcher_ic)
                .setContentTitle(entry.getTitle())
                .setContentText(entry.getSubTitle())
                .setShowWhen(false)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setChannelId(channelId);
        return builder.build();
    }


    public Bitmap getAlbumPicture(String filePath, MusicService musicService) {
        //获取专辑封面的bitmap对象
        MediaMetadataRetriever media = new MediaMetadataRetriever();//实例化
        media.setDataSource(filePath);
        Bitmap albumPicture;
        byte[] data = media.getEmbeddedPicture();
        if (data != null) {

            albumPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
            //对bitmap进行压缩
            int width = albumPicture.getWidth();
            int height = albumPicture.getHeight();
            Matrix m = new Matrix();
            // Each axis is scaled on its own, so the aspect ratio is not kept: a 600x300 cover
            // gets factors 0.2 and 0.4, and both sides end at 120.
            m.postScale((float) 120 / width, (float) 120 / height);
            albumPicture = Bitmap.createBitmap(albumPicture, 0, 0, width, height, m, false);
        } else {
            //获取默认的封面专辑图片
            albumPicture = BitmapFactory.decodeResource(musicService.getResources(), R.mipmap.launcher_ic);
            //对bitmap进行压缩
            int width = albumPicture.getWidth();
            int height = albumPicture.getHeight();
            Matrix m = new Matrix();
            m.postScale((float) 120 / width, (float) 120 / height);
            albumPicture = Bitmap.createBitmap(albumPicture, 0, 0, width, height, m, false);
        }
        return albumPicture;
    }

    private PendingIntent createBroadcast(MusicService musicService) {
        Intent nowPlayintent = new Intent(musicService, ReaderActivity.class);
        // Reads the current number from the service so that the activity opened from the
        // notification receives it as the "current_number" extra.
        current_number = MusicService.getCurrent_number();
        nowPlayintent.putExtra("current_number", current_number);
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the extras of the same
        // pending intent instead of creating a new one.
        return PendingIntent.getActivity(musicService, 0, nowPlayintent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
