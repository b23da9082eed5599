/*
 * Holds one date string; the setter returns this so calls can chain.
 */
package com.bravavan.lwmorelink.common.bean;

public class GeneralUpdateEntry {

    private String data;

    public String getData() {
        return data;
    }

    public GeneralUpdateEntry setData(String data) {
        this.data = data;
        return this;
    }
}
