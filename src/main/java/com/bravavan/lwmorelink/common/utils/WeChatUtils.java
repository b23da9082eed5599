/*
 * Wraps one WeChat OpenSDK IWXAPI, which is created and registered on first use. Each share first
 * checks that WeChat is installed and shows a toast if not. It then builds a WXMediaMessage,
 * shrinks the thumbnail with thumb() and sends it through send(). Opening a mini program builds a
 * launch request instead.
 */
package com.bravavan.lwmorelink.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享与小程序（微信 OpenSDK）
 */
public class WeChatUtils {

    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String MINI_PROGRAM_PAGE = AppConfig.getHostUrl();
    private static WeChatUtils instance;

    private final IWXAPI api;

    private WeChatUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, KeyContact.WE_CHAT_APP_ID, true);
        api.registerApp(KeyContact.WE_CHAT_APP_ID);
    }

    public static synchronized WeChatUtils getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the singleton holds no Activity. Contexts passed
            // on later calls are ignored.
            instance = new WeChatUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 分享小程序卡片给好友
     */
    public void sendApplets(String path, String title, String desc, Bitmap thumb) {
        if (!installed()) {
            return;
        }
        WXMiniProgramObject object = new WXMiniProgramObject();
        // webpageUrl is the fallback page for the card.
        object.webpageUrl = MINI_PROGRAM_PAGE;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = MINI_PROGRAM_ID;
        object.path = path;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = desc;
        // Scales the thumbnail to 300 pixels wide as JPEG; a null thumb leaves thumbData null.
        message.thumbData = thumb(thumb, 300, Bitmap.CompressFormat.JPEG);
        send(message, SendMessageToWX.Req.WXSceneSession, "miniProgram");
    }

    /**
     * 分享图片，scene 0 好友，1 朋友圈
     */
    public void sendImageToWeiXin(Bitmap bitmap, int scene) {
        if (!installed()) {
            return;
        }
        if (bitmap == null) {
            ToastUtils.show("分享失败");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumb(bitmap, 150, Bitmap.CompressFormat.PNG);
        // Scene 1 posts to Moments; any other value, not just 0, goes to a chat.
        send(message, scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, "img");
    }

    /**
     * 打开小程序
     */
    public void sendOpenApplets(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The request is built before the install check, but it is only sent when WeChat is
        // present.
        if (installed()) {
            api.sendReq(req);
        }
    }

    private void send(WXMediaMessage message, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current time gives each request its own transaction string.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private boolean installed() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return false;
        }
        return true;
    }

    private static byte[] thumb(Bitmap bitmap, int size, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        // Fixes the width at size and scales the height to keep the aspect ratio: a 1000 by 500
        // bitmap at size 300 becomes 300 by 150. The max(1, …) guards stop a zero width from
        // dividing by zero and keep the height from reaching 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, Math.max(1, size * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 applies to JPEG; PNG ignores it.
        scaled.compress(format, 80, out);
        return out.toByteArray();
    }
}
