/*
 * Holds one record of pay time, commission amount, frozen flag, product title and status, with a
 * getter and a setter for each field.
 */
package com.bravavan.lwmorelink.module.entry;

public class FrozenEntry {

    private String payTime;
    /**
     * The amount is a String, so any arithmetic needs it parsed first.
     */
    private String commisionAmount;
    /**
     * isFrozen and status are boxed Integers, so they stay null when unset, and unboxing them into
     * an int would then throw NullPointerException.
     */
    private Integer isFrozen;
    private String productTitle;
    private Integer status;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCommisionAmount() {
        return commisionAmount;
    }

    public void setCommisionAmount(String commisionAmount) {
        this.commisionAmount = commisionAmount;
    }

    public Integer getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(Integer isFrozen) {
        this.isFrozen = isFrozen;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
