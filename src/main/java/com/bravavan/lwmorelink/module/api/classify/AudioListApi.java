/*
 * Carries the query values for a paged list request sent to a fixed path. Callers fill the three
 * fields through either chained setParam overload.
 */
package com.bravavan.lwmorelink.module.api.classify;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 分类详情
 */
public class AudioListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.audio_list;
    }

    private String confluenceTypeId;
    private int pageNum;
    private int pageSize;

    public AudioListApi setParam(String confluenceTypeId, int pageNum, int pageSize) {
        this.confluenceTypeId = confluenceTypeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Leaves confluenceTypeId untouched, so on a new object it stays null and only the two paging
     * values are set.
     */
    public AudioListApi setParam(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }
}
