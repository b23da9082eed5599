/*
 * Builds a request whose path ends in the order id. The id is kept out of the request fields.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 查询物流
 */
public class KdNiaoOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.order_wuliu+"/"+id;
    }

    @HttpIgnore
    private String id;

    public KdNiaoOrderApi setParam(String id) {
        this.id=id;
       return this;
    }

}
