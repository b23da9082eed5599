/*
 * Request with no fields, so it names only its endpoint.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//分销首页描述
public class PartnerHomeApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.partner_index;
    }

}
