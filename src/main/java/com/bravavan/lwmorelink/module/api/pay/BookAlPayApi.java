/*
 * Builds a request whose path ends in the order number. The number is kept out of the request
 * fields.
 */
package com.bravavan.lwmorelink.module.api.pay;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 支付宝支付
 */
public class BookAlPayApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.book_al_pay+"/"+orderNo;
    }

    @HttpIgnore
    private String orderNo;

    public BookAlPayApi setParam(String orderNo) {
        this.orderNo=orderNo;
       return this;
    }

}
