/*
 * Sends up to three id fields to a fixed path. Each chained setter fills one field, and the caller
 * picks which ones to set.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 图鉴、音频、活动是否收藏
 */
public class IsCollectApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.is_collect;
    }

    /**
     * Any id whose setter is not called stays null. For example, calling only setConfluence leaves
     * pictureId and audioId empty.
     */
    private String pictureId;
    private String audioId;
    private String confluenceId;

    public IsCollectApi setPicture(String picture) {
        this.pictureId = picture;
        return this;
    }

    public IsCollectApi setAudioId(String audio) {
        this.audioId = audio;
        return this;
    }

    public IsCollectApi setConfluence(String confluence) {
        this.confluenceId = confluence;
        return this;
    }
}
