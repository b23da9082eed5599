/*
 * Holds one commission record: pay time and amount as text, a product title, and two boxed Integer
 * codes, isFrozen and status.
 */
package com.bravavan.lwmorelink.module.entry;

public class WithdrawalEntry {
    private String payTime;
    private String commisionAmount;
    /**
     * isFrozen and status are Integer rather than int, so an unset value reads as null. Comparing
     * with == 1 then unboxes and throws NullPointerException.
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
