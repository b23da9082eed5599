/*
 * Builds a request to send a code for a password change, putting the mobile number in the path.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//验证码修改密码发送验证码
public class ModifyPassSendCodeApi implements IRequestApi {

    /**
     * HttpIgnore stops it being sent twice; a null value yields "/null" in the path.
     */
    @HttpIgnore
    private String mobile;

    @Override
    public String getApi() {
        return HttpContact.modify_pass_send_code+"/"+mobile;
    }

    public ModifyPassSendCodeApi setParam(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
