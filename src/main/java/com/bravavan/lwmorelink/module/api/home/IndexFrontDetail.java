/*
 * Builds a request whose path ends in the panel id. The id itself is kept out of the request
 * fields.
 */
package com.bravavan.lwmorelink.module.api.home;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 首页面板列表
 */
public class IndexFrontDetail implements IRequestApi {

    /**
     * Boxed, so an unset id is null and the concatenation in getApi yields a path ending in
     * "/null".
     */
    @HttpIgnore
    private Integer panelId;
    @Override
    public String getApi() {
        return HttpContact.INDEX_FORNTDETAIL+"/"+panelId;
    }

    public IndexFrontDetail setParam(Integer panelId) {
        this.panelId=panelId;
        return this;
    }


}
