/*
 * One flat, read-only model shared by several kinds of list items. It carries an int type, titles
 * and tags, two images, a picture id and an audio id, a play link with its length in seconds, a
 * free flag and a projection video link.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 合集、音频、绘本列表项
 */
public class ConfluenceListEntry implements Serializable {

    private int id;
    private int type;
    private String title;
    private String subTitle;
    private String tags;
    private String imgUrl;
    private String coverImg;
    /**
     * Ints here, so an id that is missing from the data reads as 0.
     */
    private int pictureId;
    private int audioId;
    private String playUrl;
    /**
     * The length in seconds, held as a long; for example 185 means 3 minutes 5 seconds.
     */
    private long playSecond;
    /**
     * An int flag; no meaning for its values is defined in this class.
     */
    private int isFree;
    private String projectionVideoUrl;

    public int getId() {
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

    public String getTags() {
        return tags;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getAudioId() {
        return audioId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getPlaySecond() {
        return playSecond;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getProjectionVideoUrl() {
        return projectionVideoUrl;
    }
}
