/*
 * Builds the request for page search; getApi names the endpoint and setParam fills the paging and
 * search fields, which the library sends as parameters.
 */
package com.bravavan.lwmorelink.module.api.search;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//绘本页搜索
public class SearchPictureListApi implements IRequestApi {

    private int pageNum,pageSize;
    private String searchValue;

    @Override
    public String getApi() {
        return HttpContact.search_picture_list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public SearchPictureListApi setParam(int pageNum, int pageSize, String searchValue){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.searchValue = searchValue;
        return this;
    }

}
