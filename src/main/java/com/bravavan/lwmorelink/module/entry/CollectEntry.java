/*
 * Holds one collection record as plain strings: a common id, title, subtitle, cover and creation
 * time, then separate id, title, subtitle and cover groups under the existing group comments, plus
 * a type value. Nothing here links the groups, so which ones carry data depends on whoever fills
 * the object.
 */
package com.bravavan.lwmorelink.module.entry;

public class CollectEntry {

    /**
     * Every field is a String, including the ids and createTime, so callers compare or parse them
     * as text; a field that is never set stays null.
     */
    private String id;
    private String title;
    private String subTitle;
    private String coverImg;
    private String createTime;
    //专辑
    private String pictureId;
    /**
     * The pic-prefixed fields pair with pictureId; they are independent of the common title fields
     * above, so reading title gives nothing from this group.
     */
    private String picTitle;
    private String picSubTitle;
    private String picCoverImg;
    //音频
    private String audioId;
    /**
     * The aud-prefixed fields pair with audioId in the same way, each with its own getter and
     * setter.
     */
    private String audTitle;
    private String audSubTitle;
    private String audCoverImg;
    //视频
    private String confluenceId;
    /**
     * The con-prefixed fields pair with confluenceId; conType shares the prefix but sits under its
     * own group comment.
     */
    private String conTitle;
    private String conSubTitle;
    private String conCoverImg;
    //类型
    private String conType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The getters and setters follow the field names one to one, so renaming a field means
     * renaming its accessor pair.
     */
    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPicTitle() {
        return picTitle;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }

    public String getPicSubTitle() {
        return picSubTitle;
    }

    public void setPicSubTitle(String picSubTitle) {
        this.picSubTitle = picSubTitle;
    }

    public String getPicCoverImg() {
        return picCoverImg;
    }

    public void setPicCoverImg(String picCoverImg) {
        this.picCoverImg = picCoverImg;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudTitle() {
        return audTitle;
    }

    public void setAudTitle(String audTitle) {
        this.audTitle = audTitle;
    }

    public String getAudSubTitle() {
        return audSubTitle;
    }

    public void setAudSubTitle(String audSubTitle) {
        this.audSubTitle = audSubTitle;
    }

    public String getAudCoverImg() {
        return audCoverImg;
    }

    public void setAudCoverImg(String audCoverImg) {
        this.audCoverImg = audCoverImg;
    }

    public String getConfluenceId() {
        return confluenceId;
    }

    public void setConfluenceId(String confluenceId) {
        this.confluenceId = confluenceId;
    }

    public String getConTitle() {
        return conTitle;
    }

    public void setConTitle(String conTitle) {
        this.conTitle = conTitle;
    }

    public String getConSubTitle() {
        return conSubTitle;
    }

    public void setConSubTitle(String conSubTitle) {
        this.conSubTitle = conSubTitle;
    }

    public String getConCoverImg() {
        return conCoverImg;
    }

    public void setConCoverImg(String conCoverImg) {
        this.conCoverImg = conCoverImg;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }
}
