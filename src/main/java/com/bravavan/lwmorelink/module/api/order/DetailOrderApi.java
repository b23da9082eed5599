/*
 * Builds a request whose path ends in the order id. The id is kept out of the request fields.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 订单
 */
public class DetailOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.order_detail+"/"+id;
    }

    @HttpIgnore
    private String id;

    public DetailOrderApi setParam(String id) {
        this.id=id;
       return this;
    }

}
