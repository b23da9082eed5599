/*
 * Holds an upload result: only the visitUrl string, read-only.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 上传结果
 */
public class UploadFileEntry implements Serializable {

    private String visitUrl;

    public String getVisitUrl() {
        return visitUrl;
    }
}
