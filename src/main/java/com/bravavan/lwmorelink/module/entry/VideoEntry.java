/*
 * Serializable record of one video item: display text, cover and video URLs, a text isFree flag
 * and a play flag. Each setter returns this so calls chain, e.g. entry.setPlay(true).setTitle(t).
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

public class VideoEntry implements Serializable {
    /**
     * isPlay starts false and, as a non-transient field, is serialized along with the content
     * fields.
     */
    private boolean isPlay;
    private String id;
    private String coverImg;
    private String videoUrl;
    private String title;
    private String subTitle;
    private String remark;
    /**
     * isFree is text here, not the int used by MusicEntry, so a check must compare strings, e.g.
     * "1".equals(getIsFree()), which also returns false on null.
     */
    private String isFree;

    /**
     * The getter is isPlay() and the setter setPlay(), so bean-style tools see a property named
     * play rather than isPlay.
     */
    public boolean isPlay() {
        return isPlay;
    }

    public VideoEntry setPlay(boolean play) {
        isPlay = play;
        return this;
    }

    public String getId() {
        return id;
    }

    public VideoEntry setId(String id) {
        this.id = id;
        return this;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public VideoEntry setCoverImg(String coverImg) {
        this.coverImg = coverImg;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoEntry setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VideoEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public VideoEntry setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public VideoEntry setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getIsFree() {
        return isFree;
    }

    public VideoEntry setIsFree(String isFree) {
        this.isFree = isFree;
        return this;
    }
}
