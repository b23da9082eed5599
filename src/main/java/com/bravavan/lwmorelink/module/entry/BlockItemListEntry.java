/*
 * Read-only model of one item in a block. Every id, including pictureId and audioId, is a String,
 * and an int type is stored next to the title, images and site link.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 首页板块中的一项，type 决定点击去向
 */
public class BlockItemListEntry implements Serializable {

    private String id;
    /**
     * An int, unlike the string ids in this class.
     */
    private int type;
    private String title;
    private String subTitle;
    private String imgUrl;
    private String siteUrl;
    /**
     * The ids are Strings here, while ConfluenceListEntry stores pictureId and audioId as ints.
     */
    private String confluenceId;
    private String pictureId;
    private String audioId;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getConfluenceId() {
        return confluenceId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getAudioId() {
        return audioId;
    }
}
