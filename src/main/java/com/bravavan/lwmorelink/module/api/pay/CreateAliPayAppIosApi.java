/*
 * Builds a request whose path is a fixed prefix followed by the order serial number. The serial
 * number is not sent as a field.
 */
package com.bravavan.lwmorelink.module.api.pay;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * IOS支付宝支付
 */
public class CreateAliPayAppIosApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.createAliPayAppIos+"/"+virtualOrderSn;
    }

    @HttpIgnore
    private String virtualOrderSn;

    public CreateAliPayAppIosApi setParam(String virtualOrderSn) {
        this.virtualOrderSn=virtualOrderSn;
       return this;
    }

}
