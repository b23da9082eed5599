/*
 * Carries one payPath string with a plain getter and setter.
 */
package com.bravavan.lwmorelink.module.entry;

public class AliPayEntry {

    private String payPath;

    public String getPayPath() {
        return payPath;
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }
}
