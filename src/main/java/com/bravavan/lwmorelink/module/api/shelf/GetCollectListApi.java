/*
 * Builds the request for the paged collection list; setParam stores the page number and page size,
 * which the library sends as parameters.
 */
package com.bravavan.lwmorelink.module.api.shelf;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//收藏列表
public class GetCollectListApi implements IRequestApi {

    private int pageNum,pageSize;

    @Override
    public String getApi() {
        return HttpContact.collect_list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public GetCollectListApi setParam(int pageNum, int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

}
