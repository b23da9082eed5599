/*
 * Paged request for the order-list endpoint, which takes a page number, a page size and a status
 * filter.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 绘本订单列表；status 为 null 时不筛选
 */
public class ListOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.order_list;
    }

    private int pageNum;
    private int pageSize;
    /**
     * A boxed Integer, so callers can pass null; the two page fields are primitives and default to
     * 0.
     */
    private Integer status;

    public ListOrderApi setParam(int pageNum, int pageSize, Integer status) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.status = status;
        return this;
    }
}
