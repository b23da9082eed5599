/*
 * Builds a request whose path ends in the given id. The id is kept out of the request fields.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 活动详情
 */
public class ConfluenceDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.confluence_details+"/"+id;
    }

    @HttpIgnore
    private String id;

    public ConfluenceDetailsApi setParam(String id) {
        this.id=id;
       return this;
    }

}
