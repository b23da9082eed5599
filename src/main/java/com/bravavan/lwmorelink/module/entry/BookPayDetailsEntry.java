/*
 * Read-only model of an order's details: the amounts, the payment fields, the recipient and the
 * list of ordered items.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 绘本订单详情
 */
public class BookPayDetailsEntry implements Serializable {

    private int id;
    private String sn;
    /**
     * status and payType are boxed Integers, so they can be null.
     */
    private Integer status;
    /**
     * The three amounts are kept as Strings as received, so sums or comparisons need parsing
     * first.
     */
    private String amount;
    private String discountAmount;
    private String actualAmount;
    private Integer payType;
    private String payTime;
    private String createTime;
    private String consignee;
    private String mobile;
    private String address;
    private List<OrderBookDetailEntry> bookOrderItemList;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public Integer getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<OrderBookDetailEntry> getBookOrderItemList() {
        return bookOrderItemList;
    }

    /**
     * 0 支付宝，1 微信
     */
    public String getPayTypeName(Integer payType) {
        // Checks for null first, because the comparisons below unbox the value and would throw on
        // null.
        if (payType == null) {
            return "";
        }
        // Only 0 and 1 have names; any other code, such as 2, gives an empty string.
        return payType == 0 ? "支付宝" : payType == 1 ? "微信" : "";
    }
}
