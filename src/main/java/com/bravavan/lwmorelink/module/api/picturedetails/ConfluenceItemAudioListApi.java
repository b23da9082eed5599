/*
 * Sends paging values and one id as fields of a request to a fixed path. All three are set
 * together in one chained call.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 活动详情音频列表
 */
public class ConfluenceItemAudioListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.confluenceItemAudioList;
    }

    private int pageNum;
    private int pageSize;
    private String confluenceId;

    /**
     * Paging values come first here and the id comes last; the argument order differs from the
     * classify list requests.
     */
    public ConfluenceItemAudioListApi setParam(int pageNum, int pageSize, String confluenceId) {
        this.pageNum=pageNum;
        this.pageSize=pageSize;
        this.confluenceId=confluenceId;
       return this;
    }
}
