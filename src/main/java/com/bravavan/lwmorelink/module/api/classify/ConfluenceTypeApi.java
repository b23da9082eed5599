/*
 * Builds a request whose path ends in "/" plus the id given to setParam.
 */
package com.bravavan.lwmorelink.module.api.classify;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 通过分类
 */
public class ConfluenceTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.confluence_type+"/"+id;
    }
    @HttpIgnore
    private String id;
    private String type;

    public ConfluenceTypeApi setParam(String id) {
        this.id = id;
        this.type = id;
        return this;
    }
}
