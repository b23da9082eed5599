/*
 * Builds a login request that sends mobile, code and a fixed origin.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//验证码登录
public class CodeLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.login;
    }

    public CodeLoginApi setParam(String mobile, String code){
        this.mobile = mobile;
        this.code = code;
        return this;
    }

    private String mobile,code;
    /**
     * Has no setter, so every request from this class sends "android".
     */
    private String origin = "android";
}
