/*
 * Builds a merchant check request; the Long id set by setParam is appended to the endpoint path.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//验证是否绑定商家
public class CommerceVerificationApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpContact.commerceVerification+"/"+id;
    }

    public CommerceVerificationApi setParam(Long id){
        this.id = id;
        return this;
    }

    /**
     * Kept out of the parameters by HttpIgnore; while it is unset, getApi produces a path ending
     * in "/null".
     */
    @HttpIgnore
    private Long id;
}
