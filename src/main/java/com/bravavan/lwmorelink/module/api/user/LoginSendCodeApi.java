/*
 * Builds a request to send a code, with the mobile number appended to the endpoint as a path
 * segment.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//发送验证码
public class LoginSendCodeApi implements IRequestApi {

    /**
     * Public, yet ignored as a parameter; an unset value puts "null" in the path.
     */
    @HttpIgnore
    public String mobile;

    @Override
    public String getApi() {
        return HttpContact.login_send_code +"/"+mobile;
    }

    public LoginSendCodeApi setParam(String mobile){
        this.mobile = mobile;
        return this;
    }

}
