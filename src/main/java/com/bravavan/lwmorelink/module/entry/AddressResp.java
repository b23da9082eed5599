/*
 * Read-only model of one delivery address: a record id, the recipient's name and phone, the area
 * as both an id and a name, the street address and a default flag.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressResp implements Serializable {

    private int id;
    private String consignee;
    private String mobile;
    /**
     * The id of the area, sent by the create and modify requests; areaName is the readable form
     * that comes with it.
     */
    private int areaId;
    private String areaName;
    private String address;
    /**
     * Uses the same 1/0 convention as isDefault in the create and modify requests.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
