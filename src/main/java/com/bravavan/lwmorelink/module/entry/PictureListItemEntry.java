/*
 * Holds one page of a picture book: its image, its narration audio URL, and title texts. id,
 * imgUrl and musicUrl are read-only, while title and subTitle have setters so the shown text can
 * be replaced.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 绘本的一页：图片与朗读音频
 */
public class PictureListItemEntry implements Serializable {

    private int id;
    private String title;
    private String subTitle;
    private String imgUrl;
    private String musicUrl;

    public int getId() {
        return id;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
