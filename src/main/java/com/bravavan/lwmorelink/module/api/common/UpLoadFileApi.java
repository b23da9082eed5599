/*
 * Describes a file upload to a fixed path. The file field holds the payload, and getType asks for
 * a form body rather than a JSON one.
 */
package com.bravavan.lwmorelink.module.api.common;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

/**
 * 上传文件
 */
public class UpLoadFileApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return HttpContact.upload_file;
    }

    private File file;

    public UpLoadFileApi setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * FORM makes the request send its fields as form data, which is how the file field gets
     * attached.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
