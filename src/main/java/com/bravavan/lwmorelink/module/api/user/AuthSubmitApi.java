/*
 * Request for the real-name submission endpoint, carrying a name and an ID-card number set
 * together in one call.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//提交实名认证
public class AuthSubmitApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.auth_submit;
    }

    private String realName;
    private String idCard;

    public AuthSubmitApi setParam(String realName, String idCard) {
        this.realName = realName;
        this.idCard = idCard;
        return this;
    }
}
