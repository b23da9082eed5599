/*
 * Builds a paged, sortable list request. The fields can be set two ways: bean-style setters that
 * return nothing, or setParam, which sets only paging and returns this for chaining. The sort
 * fields can be set only through their own setters.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//我的冻结
public class MyFrozenListApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.my_frozenList;
    }

    /**
     * orderType is a primitive int and starts at 0; orderByProperty starts as null.
     */
    private int pageNum,pageSize,orderType;
    private String orderByProperty;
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
     * Leaves orderType and orderByProperty unchanged.
     */
    public MyFrozenListApi setParam(int pageNum,int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }
}
