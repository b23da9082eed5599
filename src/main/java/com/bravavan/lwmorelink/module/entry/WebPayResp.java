/*
 * Holds a payment request raised from a web page: an int type, the order id, and the amount as a
 * string, all read-only.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 网页发起的支付
 */
public class WebPayResp implements Serializable {

    private int type;
    private String orderId;
    private String amount;

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
