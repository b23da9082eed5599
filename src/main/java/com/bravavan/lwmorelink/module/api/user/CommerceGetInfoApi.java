/*
 * Builds a merchant info request whose String id is appended to the endpoint as a path segment.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//绑定商家信息
public class CommerceGetInfoApi implements IRequestApi {

    /**
     * Ignored as a parameter because getApi puts it in the path; a null id yields "/null".
     */
    @HttpIgnore
    private String id;

    @Override
    public String getApi() {
        return HttpContact.commerceGetInfo+"/"+id;
    }

    public CommerceGetInfoApi setParam(String id) {
        this.id = id;
        return this;
    }
}
