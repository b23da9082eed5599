/*
 * Carries one audio track's metadata and playback position. Every setter returns the same instance
 * so calls can be chained, e.g. entry.setPlaySecond(30).setTitle(t).
 */
package com.bravavan.lwmorelink.module.entry;

public class MusicEntry {
    private int current_number;
    private int id;
    private String title;
    private String subTitle;
    private int audioId;
    private String coverImg;
    private String playUrl;
    /**
     * playSecond and duration are long while the ids are int; no unit or range check is applied,
     * so a position past duration is stored as given.
     */
    private long playSecond;
    private long duration;
    /**
     * isFree is an int here, unlike the String isFree in VideoEntry, so comparisons must match the
     * type, 1 versus "1".
     */
    private int isFree;

    public int getIsFree() {
        return isFree;
    }

    public MusicEntry setIsFree(int isFree) {
        this.isFree = isFree;
        return this;
    }

    /**
     * The only constructor takes nine values and omits playSecond, so a new entry starts at 0
     * until setPlaySecond is called. With no no-argument constructor, code creating an instance
     * must supply every other value.
     */
    public MusicEntry(int current_number, int id, String title, String subTitle, int audioId, String coverImg, String playUrl, long duration, int isFree) {
        this.current_number = current_number;
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.audioId = audioId;
        this.coverImg = coverImg;
        this.playUrl = playUrl;
        this.duration = duration;
        this.isFree = isFree;
    }

    public long getPlaySecond() {
        return playSecond;
    }

    public MusicEntry setPlaySecond(long playSecond) {
        this.playSecond = playSecond;
        return this;
    }

    public int getCurrent_number() {
        return current_number;
    }

    public MusicEntry setCurrent_number(int current_number) {
        this.current_number = current_number;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public MusicEntry setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public int getId() {
        return id;
    }

    public MusicEntry setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MusicEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public MusicEntry setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public int getAudioId() {
        return audioId;
    }

    public MusicEntry setAudioId(int audioId) {
        this.audioId = audioId;
        return this;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public MusicEntry setCoverImg(String coverImg) {
        this.coverImg = coverImg;
        return this;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public MusicEntry setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        return this;
    }
}
