/*
 * Request with no parameters that points at the address-list endpoint from HttpContact.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//我的收货地址
public class AddressListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.address_list;
    }
}
