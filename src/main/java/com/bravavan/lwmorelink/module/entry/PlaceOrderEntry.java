/*
 * Holds one order number string, virtualOrderNum, with a plain getter and setter.
 */
package com.bravavan.lwmorelink.module.entry;

public class PlaceOrderEntry {
    private String virtualOrderNum;

    public String getVirtualOrderNum() {
        return virtualOrderNum;
    }

    public void setVirtualOrderNum(String virtualOrderNum) {
        this.virtualOrderNum = virtualOrderNum;
    }
}
