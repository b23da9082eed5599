/*
 * Builds a request whose path ends in the given id, using the chained setId.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 用户书籍详情
 */
public class BookUserMyFrontDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.bookUser_myFrontDetail+"/"+id;
    }

    private String id;

    public BookUserMyFrontDetailApi setId(String id) {
        this.id=id;
       return this;
    }

}
