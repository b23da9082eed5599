package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 音频详情
 */
public class AudioDetailsApi implements IRequestApi {

    /**
     * Builds a request whose path ends in a numeric id. The id is not sent as a field.
     */
    @Override
    public String getApi() {
        return HttpContact.audioDetails+"/"+id;
    }

    /**
     * A primitive int, so if setParam is never called the path ends in "/0".
     */
    @HttpIgnore
    private int id;

    public AudioDetailsApi setParam(int id) {
        this.id=id;
       return this;
    }

}
