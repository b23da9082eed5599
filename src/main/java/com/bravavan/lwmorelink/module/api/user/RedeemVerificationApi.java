/*
 * Builds a code check request in which the code is appended to the endpoint path.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//兑换码验证
public class RedeemVerificationApi implements IRequestApi {

    /**
     * Ignored as a parameter; the code is concatenated into the path with no encoding in this
     * class.
     */
    @HttpIgnore
    public String code;

    @Override
    public String getApi() {
        return HttpContact.redeem_verification+"/"+code;
    }

    public RedeemVerificationApi setParam(String code){
        this.code = code;
        return this;
    }

}
