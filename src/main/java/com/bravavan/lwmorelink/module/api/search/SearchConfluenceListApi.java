/*
 * Builds the request for album search; getApi names the endpoint and setParam fills the paging and
 * search fields, which the library sends as parameters.
 */
package com.bravavan.lwmorelink.module.api.search;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//绘本专辑/集搜索
public class SearchConfluenceListApi implements IRequestApi {

    private int pageNum,pageSize;
    private String searchValue;

    @Override
    public String getApi() {
        return HttpContact.search_confluence_list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public SearchConfluenceListApi setParam(int pageNum, int pageSize, String searchValue){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.searchValue = searchValue;
        return this;
    }

}
