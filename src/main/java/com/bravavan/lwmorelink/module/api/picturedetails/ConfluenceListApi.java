/*
 * Holds paging values plus two separate type fields for a list request sent to a fixed path.
 * Values can be set through chained per-field setters or through setParam, which fills the paging
 * values and confluenceTypeId.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 活动列表
 */
public class ConfluenceListApi implements IRequestApi {

    private int pageNum;
    private int pageSize;
    /**
     * Separate from confluenceTypeId: setType writes only this field, and setParam writes only the
     * other one.
     */
    private String type;

    public int getPageNum() {
        return pageNum;
    }

    public ConfluenceListApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ConfluenceListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getType() {
        return type;
    }

    public ConfluenceListApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return HttpContact.confluence_list;
    }

    private String confluenceTypeId;

    /**
     * Leaves type unchanged. Calling setType("a") and then setParam(1, 10, "b") keeps both "a" and
     * "b" as fields.
     */
    public ConfluenceListApi setParam(int pageNum, int pageSize, String confluenceTypeId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.confluenceTypeId = confluenceTypeId;
        return this;
    }
}
