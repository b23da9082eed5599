/*
 * Builds the request for audio search; getApi names the endpoint and setParam fills the paging and
 * search fields, which the library sends as parameters.
 */
package com.bravavan.lwmorelink.module.api.search;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//音频搜索
public class SearchAudioListApi implements IRequestApi {

    private int pageNum,pageSize;
    private String searchValue;

    @Override
    public String getApi() {
        return HttpContact.search_audio_list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public SearchAudioListApi setParam(int pageNum, int pageSize, String searchValue){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.searchValue = searchValue;
        return this;
    }

}
