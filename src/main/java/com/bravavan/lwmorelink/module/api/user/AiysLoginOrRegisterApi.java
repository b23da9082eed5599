/*
 * Builds a login-or-register request carrying code, mobile and origin. Each setter returns this,
 * so they can be chained in any order.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//登录-智慧零售商城用户登录或注册
public class AiysLoginOrRegisterApi implements IRequestApi {

    /**
     * A field whose setter is never called stays null.
     */
    private String code,mobile,origin;
    @Override
    public String getApi() {
        return HttpContact.aiysLoginOrRegister;
    }

    public AiysLoginOrRegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public AiysLoginOrRegisterApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public AiysLoginOrRegisterApi setOrigin(String origin) {
        this.origin = origin;
        return this;
    }
}
