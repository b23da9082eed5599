/*
 * Request whose path is the address-details endpoint with the record id added as a path segment.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

//收货地址详情
public class AddressDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.address_details + "/" + id;
    }

    /**
     * Kept out of the request parameters because it already travels in the path; if it is never
     * set it stays 0, giving "/0".
     */
    @HttpIgnore
    private int id;

    public AddressDetailsApi setParam(int id) {
        this.id = id;
        return this;
    }
}
