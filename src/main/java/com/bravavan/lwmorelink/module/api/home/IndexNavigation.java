/*
 * Builds a request whose path ends in the given age id. No request fields are sent.
 */
package com.bravavan.lwmorelink.module.api.home;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 首页导航
 */
public class IndexNavigation implements IRequestApi {

    /**
     * Boxed, so if setParam is never called the path ends in "/null".
     */
    @HttpIgnore
    private Integer ageId;
    @Override
    public String getApi() {
        return HttpContact.INDEX_NAVIGATION+"/"+ageId;
    }

    public IndexNavigation setParam(Integer  ageId) {
       this.ageId=ageId;
       return this;
    }


}
