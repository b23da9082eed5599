/*
 * Holds one search hit: int id and type, title, a tags string, and two image fields, imgUrl and
 * coverImg, all read-only.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 搜索结果
 */
public class SearchChildEntry implements Serializable {

    private int id;
    private int type;
    private String title;
    private String tags;
    private String imgUrl;
    private String coverImg;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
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
}
