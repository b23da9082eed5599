/*
 * Describes one paged request for a video course list: getApi supplies the endpoint path from
 * HttpContact, and chained setters fill in the page and id values.
 */
package com.bravavan.lwmorelink.module.api.video;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

public class ConfluenceItemVideoCourseListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.confluenceItemVideoCourseList;
    }

    private int pageNum;    //页面编号
    private int pageSize;   //页面尺寸
    private String confluenceId;

    /**
     * Each setter returns this so that calls can be chained; an unset int stays 0 and an unset id
     * stays null.
     */
    public ConfluenceItemVideoCourseListApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
    public ConfluenceItemVideoCourseListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    public ConfluenceItemVideoCourseListApi setConfluenceId(String confluenceId) {
        this.confluenceId = confluenceId;
        return this;
    }
}
