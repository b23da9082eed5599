/*
 * Builds a password login request carrying username, password and a fixed origin.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//手机密码登录
public class PassLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.pass_login;
    }

    public PassLoginApi setParam(String username, String password){
        this.username = username;
        this.password = password;
        return this;
    }

    private String username,password;
    /**
     * Has no setter, so it is always sent as "android".
     */
    private String origin = "android";
}
