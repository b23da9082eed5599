/*
 * Builds a password change request carrying mobile, code and new password. Its chaining setters
 * can be called in any order.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//验证码修改密码
public class ModifyPassApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.modify_pass;
    }

    /**
     * All three stay null unless their setter is called.
     */
    private String mobile,code,password;

    public ModifyPassApi setCode(String code) {
        this.code = code;
        return this;
    }

    public ModifyPassApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ModifyPassApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
