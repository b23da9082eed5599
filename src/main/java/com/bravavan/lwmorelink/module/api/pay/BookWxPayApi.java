/*
 * Builds a request whose path ends in the order number. The number is kept out of the request
 * fields.
 */
package com.bravavan.lwmorelink.module.api.pay;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 微信支付
 */
public class BookWxPayApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.book_wx_pay+"/"+orderNo;
    }

    @HttpIgnore
    private String orderNo;

    public BookWxPayApi setParam(String orderNo) {
        this.orderNo=orderNo;
       return this;
    }

}
