/*
 * Request with no fields, so it names only its endpoint.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//用户分佣信息
public class CommisionInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.my_commision;
    }

}
