/*
 * Builds a binding request in which the distributor id is appended to the endpoint path rather
 * than sent as a parameter.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//绑定分销商或商家
public class ExtendUserBindApi implements IRequestApi {

    /**
     * HttpIgnore keeps it out of the parameters; if it is unset, the path ends in "/null".
     */
    @HttpIgnore
    private String distributorId;

    @Override
    public String getApi() {
        return HttpContact.extendUserBind+"/"+distributorId;
    }

    public ExtendUserBindApi setParam(String distributorId) {
        this.distributorId = distributorId;
        return this;
    }
}
