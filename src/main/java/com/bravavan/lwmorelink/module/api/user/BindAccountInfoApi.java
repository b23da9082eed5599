/*
 * Builds a detail request whose id becomes the last path segment of the endpoint, not a parameter.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//绑定账号详情
public class BindAccountInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        // If id is still null, concatenation yields a path ending in "/null".
        return HttpContact.trans_account_detail +"/"+id;
    }

    public BindAccountInfoApi setParam(Integer id){
        this.id = id;
        return this;
    }

    /**
     * HttpIgnore keeps id out of the parameters, since it already travels in the path.
     */
    @HttpIgnore
    public Integer id;
}
