/*
 * Holds four commission amounts as strings, and implements Serializable so an instance can go
 * through Java serialization as a whole.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

public class MyCommisionEntry implements Serializable {

    /**
     * Amounts stay as text with no parsing, so arithmetic needs a conversion such as new
     * BigDecimal(extractCash), which throws on null or non-numeric input.
     */
    private String extractCash;
    private String frozenPrice;
    private String waitQuota;
    private String wdyjPrice;

    public String getExtractCash() {
        return extractCash;
    }

    public void setExtractCash(String extractCash) {
        this.extractCash = extractCash;
    }

    public String getFrozenPrice() {
        return frozenPrice;
    }

    public void setFrozenPrice(String frozenPrice) {
        this.frozenPrice = frozenPrice;
    }

    public String getWaitQuota() {
        return waitQuota;
    }

    public void setWaitQuota(String waitQuota) {
        this.waitQuota = waitQuota;
    }

    public String getWdyjPrice() {
        return wdyjPrice;
    }

    public void setWdyjPrice(String wdyjPrice) {
        this.wdyjPrice = wdyjPrice;
    }
}
