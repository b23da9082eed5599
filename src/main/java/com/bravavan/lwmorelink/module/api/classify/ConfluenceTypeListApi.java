/*
 * Builds a request whose path is a fixed prefix, a slash and a numeric id.
 */
package com.bravavan.lwmorelink.module.api.classify;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 月份分类
 */
public class ConfluenceTypeListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.confluence_type_list+"/"+id;
    }
    /**
     * A primitive int, so if setParam is never called the path ends in "/0".
     */
    @HttpIgnore
    private int id;

    public ConfluenceTypeListApi setParam(int id) {
        this.id = id;
        return this;
    }

}
