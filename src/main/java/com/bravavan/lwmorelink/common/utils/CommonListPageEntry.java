/*
 * Plain serializable holder for one page of a paged result, with getters and setters only.
 * Serializing it also requires T to be serializable.
 */
package com.bravavan.lwmorelink.common.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：total 为总页数，list 为当前页
 */
public class CommonListPageEntry<T> implements Serializable {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
