/*
 * Builds a request whose path is a fixed prefix followed by the order serial number. The serial
 * number is not sent as a field.
 */
package com.bravavan.lwmorelink.module.api.pay;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * IOS微信支付
 */
public class CreateWxAppIosApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.createAppIosWxPay+"/"+virtualOrderSn;
    }

    @HttpIgnore
    private String virtualOrderSn;

    public CreateWxAppIosApi setParam(String virtualOrderSn) {
        this.virtualOrderSn=virtualOrderSn;
       return this;
    }

}
