/*
 * Builds a request whose path ends in the given id. The id is kept out of the request fields.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 图鉴详情
 */
public class PictureDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.picture_details+"/"+id;
    }

    @HttpIgnore
    private String id;

    public PictureDetailsApi setParam(String id) {
        this.id=id;
       return this;
    }

}
