/*
 * Read-only model of redemption info. Every field is a String, including the type code.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 分销员兑换信息，type "0" 用户推广，"1" 渠道
 */
public class CommerceGetInfoResp implements Serializable {

    private String id;
    /**
     * A String code, so compare it with equals against "0" or "1".
     */
    private String type;
    private String productTitle;
    private String origin;
    private String userId;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getOrigin() {
        return origin;
    }

    public String getUserId() {
        return userId;
    }
}
