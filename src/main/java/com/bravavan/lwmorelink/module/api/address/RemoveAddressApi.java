/*
 * Request whose path is the delete-address endpoint with the record id added as a path segment.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//删除收货地址
public class RemoveAddressApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.del_address + "/" + id;
    }

    /**
     * Left out of the parameters because it is already in the path.
     */
    @HttpIgnore
    private int id;

    public RemoveAddressApi setParam(int id) {
        this.id = id;
        return this;
    }
}
