/*
 * Names a request with no parameters. getApi returns a fixed path and the class holds no fields.
 */
package com.bravavan.lwmorelink.module.api.home;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 年龄段选择
 */
public class SelectAgeApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.SELECT_AGE;
    }


}
