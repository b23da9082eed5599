/*
 * Serializable holder for a partner summary: a code URL, three boxed Integer counters and a total
 * price kept as text.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

public class PartnerIndexEntry implements Serializable {

    private String codeUrl;
    /**
     * Integer fields are null until set, so unboxing, as in int n = getOrderCount(), throws
     * NullPointerException on an unset value.
     */
    private Integer commerceId;
    private Integer extensionCount;
    private Integer orderCount;
    /**
     * totalPrice is a string with no format check, unlike the numeric counters.
     */
    private String totalPrice;

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public Integer getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(Integer commerceId) {
        this.commerceId = commerceId;
    }

    public Integer getExtensionCount() {
        return extensionCount;
    }

    public void setExtensionCount(Integer extensionCount) {
        this.extensionCount = extensionCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
