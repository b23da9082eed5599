/*
 * Request with no parameters that points at the area-list endpoint from HttpContact.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//地区列表（省、市、区）
public class GetAreaApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.AREA_LIST;
    }
}
