/*
 * Holds the details of a picture book, collection or audio item: titles, a tags string, cover and
 * content images, several URLs, remark text and image, and two video URLs. isFree and allowCount
 * are ints; every other field is a string. There are no setters, so an instance is read as
 * received and never changed through this class.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 绘本、合集、音频详情；isFree 1 为免费
 */
public class PictureBooksDetailsEntry implements Serializable {

    private String title;
    private String subTitle;
    /**
     * Tags arrive as one string; any splitting into separate tags is up to the caller.
     */
    private String tags;
    private String coverImg;
    private String imgUrl;
    private String codeUrl;
    private String yzBuyUrl;
    private String remark;
    private String remarkText;
    private String remarkImg;
    private String videoUrl;
    private String projectionVideoUrl;
    private int isFree;
    private int allowCount;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTags() {
        return tags;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getYzBuyUrl() {
        return yzBuyUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public String getRemarkImg() {
        return remarkImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getProjectionVideoUrl() {
        return projectionVideoUrl;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getAllowCount() {
        return allowCount;
    }
}
