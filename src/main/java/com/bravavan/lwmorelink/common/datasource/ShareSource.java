package com.bravavan.lwmorelink.common.datasource;

import com.bravavan.lwmorelink.common.other.AppConfig;

import java.util.Random;

/**
 * Picks random image addresses from the two fixed arrays below.
 */
public class ShareSource {

    /**
     * The query string asks the image service for a copy 750 pixels wide.
     */
    private static String[] bg = {
            AppConfig.getHostUrl() + "bookshare_bg1.jpg?x-oss-process=image/resize,w_750" ,
            AppConfig.getHostUrl() + "bookshare_bg2.jpg?x-oss-process=image/resize,w_750" ,
            AppConfig.getHostUrl() + "bookshare_bg3.jpg?x-oss-process=image/resize,w_750",
            AppConfig.getHostUrl() + "bookshare_bg4.jpg?x-oss-process=image/resize,w_750",
            AppConfig.getHostUrl() + "bookshare_bg5.jpg?x-oss-process=image/resize,w_750",
             AppConfig.getHostUrl() + "bookshare_bg6.jpg?x-oss-process=image/resize,w_750",
            AppConfig.getHostUrl() + "bookshare_bg7.jpg?x-oss-process=image/resize,w_750",
            AppConfig.getHostUrl() + "bookshare_bg8.jpg?x-oss-process=image/resize,w_750",
            AppConfig.getHostUrl() + "bookshare_bg9.jpg?x-oss-process=image/resize,w_750"
    };

    private static String[] nuMen = {
            AppConfig.getHostUrl() + "bookshare_ numen1.png",
            AppConfig.getHostUrl() + "bookshare_ numen2.png",
            AppConfig.getHostUrl() + "bookshare_ numen3.png",
            AppConfig.getHostUrl() + "bookshare_ numen4.png",
            AppConfig.getHostUrl() + "bookshare_ numen5.png",
            AppConfig.getHostUrl() + "bookshare_ numen6.png",
            AppConfig.getHostUrl() + "bookshare_ numen7.png",
            AppConfig.getHostUrl() + "bookshare_ numen8.png",
            AppConfig.getHostUrl() + "bookshare_ numen9.png",
            AppConfig.getHostUrl() + "bookshare_ numen10.png",
            AppConfig.getHostUrl() + "bookshare_ numen11.png",
            AppConfig.getHostUrl() + "bookshare_ numen12.png",
            AppConfig.getHostUrl() + "bookshare_ numen13.png"
    };

    public static String getBg(){
        // Seeded with the current time, so two calls in the same millisecond pick the same index.
        Random random = new Random(System.currentTimeMillis());//create a random object
        // Gives an index from 0 to 8 for the nine entries. The bound comes from length, so editing
        // the array needs no other change.
        int rand = random.nextInt(bg.length);//create a random number

        return bg[rand];
    }

    public static String getIllustration(){
        Random random = new Random(System.currentTimeMillis());//create a random object
        // Gives an index from 0 to 12 for the 13 entries.
        int rand = random.nextInt(nuMen.length);//create a random number
        return nuMen[rand];
    }
}
