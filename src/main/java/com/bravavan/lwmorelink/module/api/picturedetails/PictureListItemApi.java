/*
 * Builds a request whose path is a fixed prefix followed by the given id. The id is kept out of
 * the request fields.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 图鉴列表子项
 */
public class PictureListItemApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.getPicture_list_item+"/"+id;
    }

    @HttpIgnore
    private String id;

    public PictureListItemApi setParam(String id) {
        this.id=id;
       return this;
    }

}
