/*
 * Request for the modify-address endpoint. It carries the same fields as CreateAddressApi plus the
 * id of the address being edited, each filled by a chained setter.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//修改收货地址
public class ModifyAddressApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.modify_address;
    }

    /**
     * The id travels as a parameter here, unlike the delete and details requests, which put it in
     * the path.
     */
    private int id;
    private String consignee;
    private String mobile;
    private int areaId;
    private String address;
    //是否默认地址（1 是，0 否）
    private int isDefault;

    /**
     * An id left unset stays 0, just as an unset areaId or isDefault does.
     */
    public ModifyAddressApi setId(int id) {
        this.id = id;
        return this;
    }

    public ModifyAddressApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public ModifyAddressApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ModifyAddressApi setAreaId(int areaId) {
        this.areaId = areaId;
        return this;
    }

    public ModifyAddressApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public ModifyAddressApi setIsDefault(int isDefault) {
        this.isDefault = isDefault;
        return this;
    }
}
