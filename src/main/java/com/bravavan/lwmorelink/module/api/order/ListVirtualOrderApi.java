/*
 * Holds paging, status and ordering values for a list request sent to a fixed path. setParam sets
 * the paging and status values in one chained call. The plain setters return void, so they cannot
 * be chained and are the only way to set the two ordering fields.
 */
package com.bravavan.lwmorelink.module.api.order;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 虚拟订单
 */
public class ListVirtualOrderApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.virtual_order_list;
    }

    /**
     * Boxed so that setParam can be given null; getStatus unboxes it, so calling that getter
     * before a status is set throws NullPointerException.
     */
    private Integer status;
    private int pageNum;
    private int pageSize;
    /**
     * Neither ordering field is touched by setParam, so unless their setters are called they stay
     * at null and 0.
     */
    private String orderByProperty;
    private int orderType;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderByProperty() {
        return orderByProperty;
    }

    public void setOrderByProperty(String orderByProperty) {
        this.orderByProperty = orderByProperty;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Only paging and status change here; ordering values set earlier through setters are kept.
     */
    public ListVirtualOrderApi setParam(int pageNum,int pageSize,Integer status) {
        this.pageNum=pageNum;
        this.pageSize=pageSize;
        this.status=status;
       return this;
    }

}
