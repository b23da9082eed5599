/*
 * Request with no fields, so it names only its endpoint.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//实名认证信息
public class AuthInfoApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpContact.auth_info;
    }

}
