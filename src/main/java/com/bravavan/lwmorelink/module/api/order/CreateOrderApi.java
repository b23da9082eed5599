/*
 * Sends a product id as the only request field to a fixed path. setParam returns this so the call
 * can be chained.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 *创建订单
 */
public class CreateOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.create_order;
    }

    private String productId;

    public CreateOrderApi setParam(String productId) {
        this.productId=productId;
        return this;
    }

}
