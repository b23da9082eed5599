/*
 * Builds a request whose path ends in the order id passed to setParam.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 取消订单
 */
public class CancelOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.order_cancel+"/"+id;
    }

    private String id;

    public CancelOrderApi setParam(String id) {
        this.id=id;
       return this;
    }

}
