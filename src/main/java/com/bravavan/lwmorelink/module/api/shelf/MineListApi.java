/*
 * Builds the request for the user's own paged list; setParam stores the page number and page size,
 * which the library sends as parameters.
 */
package com.bravavan.lwmorelink.module.api.shelf;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//我的绘本列表
public class MineListApi implements IRequestApi {

    private int pageNum,pageSize;

    @Override
    public String getApi() {
        return HttpContact.mine_list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public MineListApi setParam(int pageNum, int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

}
