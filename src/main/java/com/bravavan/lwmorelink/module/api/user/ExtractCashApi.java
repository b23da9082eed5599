/*
 * Builds a withdrawal request holding an amount and a target account id. It can be filled through
 * the bean setters or through the chaining setParam.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//我的推广提现
public class ExtractCashApi implements IRequestApi {

    /**
     * The amount is kept as a String and passed on as given; this class does no parsing or
     * validation.
     */
    private String price;
    /**
     * The boxed Integer can be null, unlike a primitive.
     */
    private Integer transferAccountId;
    @Override
    public String getApi() {
        return HttpContact.extract_cash;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getTransferAccountId() {
        return transferAccountId;
    }

    public void setTransferAccountId(Integer transferAccountId) {
        this.transferAccountId = transferAccountId;
    }

    /**
     * Sets both fields together and returns this, unlike the void setters.
     */
    public ExtractCashApi setParam(String price,Integer transferAccountId){
        this.price = price;
        this.transferAccountId = transferAccountId;
        return this;
    }
}
