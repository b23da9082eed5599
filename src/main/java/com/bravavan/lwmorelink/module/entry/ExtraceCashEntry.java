/*
 * Carries a price and a transfer account id, both as strings.
 */
package com.bravavan.lwmorelink.module.entry;

public class ExtraceCashEntry {

    /**
     * These fields have package access, so code in the same package can bypass the setters.
     */
    String price;
    String transferAccountId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransferAccountId() {
        return transferAccountId;
    }

    public void setTransferAccountId(String transferAccountId) {
        this.transferAccountId = transferAccountId;
    }
}
