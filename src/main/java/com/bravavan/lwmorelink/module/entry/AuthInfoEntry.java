/*
 * Real-name status together with the person's name and ID-card number.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 实名认证信息，status "1" 为已认证
 */
public class AuthInfoEntry implements Serializable {

    /**
     * Kept as a String, so compare it with equals, not ==.
     */
    private String status;
    private String realName;
    private String idCard;

    public String getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * The name and ID-card number can be changed, but the status has no setter.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
