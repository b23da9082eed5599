/*
 * Holds shared constants: two image addresses built from the configured host, a poster folder on
 * external storage, and a PNG data-URI prefix.
 */
package com.bravavan.lwmorelink.common.contact;

import android.os.Environment;

import com.bravavan.lwmorelink.common.other.AppConfig;

public class KeyContact {

    /**
     * Built once when the class loads, so later host changes are not picked up.
     */
    public static final String LOAD_MORE_IMG = AppConfig.getHostUrl() + "load-more.png";
    public static final String VIP_COVER = AppConfig.getHostUrl() + "vipcard.png";

    public static final String poster_path = Environment.getExternalStorageDirectory() + "/baby_book/";
    /**
     * Put in front of base64 PNG data to form a data URI.
     */
    public static final String IMG_HEAD = "data:image/png;base64,";

    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

}
