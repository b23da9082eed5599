/*
 * Builds a request to send a registration code, with the mobile number appended to the endpoint
 * path.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//发送验证码
public class RegisterSendCodeApi implements IRequestApi {

    /**
     * HttpIgnore keeps it out of the parameters; if it is unset, the path ends in "/null".
     */
    @HttpIgnore
    public String mobile;

    @Override
    public String getApi() {
        return HttpContact.register_send_code +"/"+mobile;
    }

    public RegisterSendCodeApi setParam(String mobile){
        this.mobile = mobile;
        return this;
    }

}
