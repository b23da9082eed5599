/*
 * Request with no fields of its own, so it names only its endpoint.
 */
package com.bravavan.lwmorelink.module.api.setup;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//关于我们
public class GywmApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpContact.gywm;
    }

}
