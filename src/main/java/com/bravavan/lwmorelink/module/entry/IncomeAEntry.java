/*
 * Holds the same five fields as FrozenEntry in a different order, with one getter and one setter
 * each.
 */
package com.bravavan.lwmorelink.module.entry;

public class IncomeAEntry {

    private String productTitle;
    /**
     * The Integer flags default to null, not 0; compare them with equals or check for null before
     * unboxing.
     */
    private Integer isFrozen;
    /**
     * commisionAmount is text, so summing amounts means parsing each one first.
     */
    private String commisionAmount;
    private String payTime;
    private Integer status;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Integer getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(Integer isFrozen) {
        this.isFrozen = isFrozen;
    }

    public String getCommisionAmount() {
        return commisionAmount;
    }

    public void setCommisionAmount(String commisionAmount) {
        this.commisionAmount = commisionAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
