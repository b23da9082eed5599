/*
 * Holds one picture-book order: serial and status codes, amounts as strings, the product shown for
 * it, and its list of OrderBookDetailEntry lines. Fields are read-only, and getStatusName turns a
 * status code into the label shown for it.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 绘本订单，status 0 待付款，1 已支付，2 已取消，3 已完成，4 待收货
 */
public class OrderBookEntry implements Serializable {

    private int id;
    private String sn;
    private int status;
    private int type;
    private String createTime;
    private String price;
    private String actualAmount;
    private String productTitle;
    private String productImgUrl;
    private List<OrderBookDetailEntry> bookOrderItemList;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order.
     */
    public List<OrderBookDetailEntry> getBookOrderItemList() {
        return bookOrderItemList;
    }

    /**
     * Reads only its argument and never the status field, so callers pass getStatus(); for example
     * getStatusName(4) returns 待收货, and any code outside 0 to 4 returns an empty string.
     */
    public String getStatusName(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "已支付";
            case 2:
                return "已取消";
            case 3:
                return "已完成";
            case 4:
                return "待收货";
            default:
                return "";
        }
    }
}
