/*
 * Holds one membership order: order number, status code, price text, product title and image, and
 * creation time. All fields are read-only. getStatusName maps only the three codes in the class
 * comment, unlike OrderBookEntry, which also labels 3 and 4.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 会员订单，status 0 待付款，1 已支付，2 已取消
 */
public class OrderEntry implements Serializable {

    private String virtualOrderNum;
    private int status;
    private String price;
    private String productTitle;
    private String productImgUrl;
    private String createTime;

    public String getVirtualOrderNum() {
        return virtualOrderNum;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Uses its argument rather than the field; codes 3 and 4, which OrderBookEntry labels, return
     * an empty string here, as does any other value.
     */
    public String getStatusName(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "已支付";
            case 2:
                return "已取消";
            default:
                return "";
        }
    }
}
