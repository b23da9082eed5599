/*
 * Holds ids and paging values for a list request sent to a fixed path. Two chained setParam
 * overloads fill them.
 */
package com.bravavan.lwmorelink.module.api.picturedetails;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 图鉴列表
 */
public class GetPictureListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.getPicture_list;
    }

    private String confluenceTypeId;
    private String confluenceId;
    private int pageNum;
    private int pageSize;

    /**
     * The first two String arguments come in the order confluenceId then confluenceTypeId, which
     * is the reverse of the field declaration order.
     */
    public GetPictureListApi setParam(String confluenceId, String confluenceTypeId, int pageNum, int pageSize) {
        this.confluenceTypeId = confluenceTypeId;
        this.confluenceId = confluenceId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Leaves confluenceId unchanged, so it stays null on a new object; calling the four-argument
     * overload first would keep its value.
     */
    public GetPictureListApi setParam(String confluenceTypeId, int pageNum, int pageSize) {
        this.confluenceTypeId = confluenceTypeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }
}
