/*
 * Holds one play-history item: id, type code, titles, cover images and a long time value. id,
 * type, title, subTitle, imgCover and time can be set. coverImg and localCoverImg are read-only,
 * so a record has three separate cover fields that are filled in different ways.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 播放记录，type 0 绘本，1 绘本合集，2 音频合集，3 音频
 */
public class PlayRecordEntry implements Serializable {

    private String id;
    private int type;
    private String title;
    private String subTitle;
    /**
     * imgCover is the only cover field with a setter; coverImg and localCoverImg can be read but
     * not set through this class.
     */
    private String imgCover;
    private String coverImg;
    private String localCoverImg;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getLocalCoverImg() {
        return localCoverImg;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
