/*
 * Builds a login-or-register request in which the mobile number travels only as a path segment.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//智慧零售商城用户登录或注册
public class SmsLoginOrRegisterApi implements IRequestApi {


    /**
     * Excluded from the parameters; a null value yields a path ending in "/null".
     */
    @HttpIgnore
    private String mobile;

    @Override
    public String getApi() {
        return HttpContact.smsLoginOrRegister+"/"+mobile;
    }

    public SmsLoginOrRegisterApi setParam(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
