/*
 * Holds a customised book's image lists as raw JSON text, a remote one and a local one; any
 * parsing into id and url pairs is left to the caller.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 定制绘本：imgList、imgLocalList 为 [{id,url}] 的 JSON 文本
 */
public class ReaderCustomizeEntry implements Serializable {

    private String imgList;
    private String imgLocalList;

    public String getImgList() {
        return imgList;
    }

    public String getImgLocalList() {
        return imgLocalList;
    }
}
