/*
 * Builds the paged list request through three setParam overloads that write into the same fields.
 * An overload sets only its own fields. Any field it leaves out keeps its earlier value, or null
 * or 0 on a new object. So a reused instance can carry a sort, name or album id from an earlier
 * call.
 */
package com.bravavan.lwmorelink.module.api.shelf;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//绘本列表
public class PictureListApi implements IRequestApi {

    /**
     * These strings stay null until an overload assigns them.
     */
    private String orderByProperty,orderType,name,confluenceTypeId;
    private int pageNum,pageSize;

    @Override
    public String getApi() {
        return HttpContact.picture_list;
    }

    /**
     * Note the order: sort field and direction, then page and size, with name last. This overload
     * never touches confluenceTypeId.
     */
    public PictureListApi setParam(String orderByProperty, String orderType,int pageNum, int pageSize,String name){
        this.orderByProperty = orderByProperty;
        this.orderType = orderType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.name = name;
        return this;
    }

    /**
     * 绘本专辑详情绘本列表
     *
     * @param confluenceTypeId String，绘本专辑主键
     * @param pageNum int，页码
     * @param pageSize int，页容量
     */
    public PictureListApi setParam(String confluenceTypeId,int pageNum, int pageSize){
        this.confluenceTypeId = confluenceTypeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * 绘本列表
     *
     * @param pageNum int，页码
     * @param pageSize int，页容量
     */
    public PictureListApi setParam(int pageNum, int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

}
