/*
 * Names a request with no parameters. getApi returns a fixed path and the class holds no fields.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 用户书籍列表
 */
public class BookUserMyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.bookUser_myList;
    }


}
