/*
 * A withdrawal record with a nullable status, an amount, a creation time and a remark.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 提现记录，status 1 已到账
 */
public class IncomeEntry implements Serializable {

    /**
     * A boxed Integer that may be null, so check for null or use equals before comparing it with
     * 1.
     */
    private Integer status;
    /**
     * The amount stays a String, as it was received.
     */
    private String price;
    private String createTime;
    private String remark;

    public Integer getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
