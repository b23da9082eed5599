/*
 * Request for the create-address endpoint. Its private fields form the parameters, and they are
 * filled through chained setters that each return this.
 */
package com.bravavan.lwmorelink.module.api.address;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//新增收货地址
public class CreateAddressApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.create_address;
    }

    /**
     * Any int field whose setter is never called is sent as its Java default, 0.
     */
    private String consignee;
    private String mobile;
    private int areaId;
    private String address;
    //是否默认地址（1 是，0 否）
    private int isDefault;

    /**
     * Each setter returns this, so a request can be built in one expression, for example new
     * CreateAddressApi().setConsignee(name).setAreaId(id).
     */
    public CreateAddressApi setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    public CreateAddressApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CreateAddressApi setAreaId(int areaId) {
        this.areaId = areaId;
        return this;
    }

    public CreateAddressApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public CreateAddressApi setIsDefault(int isDefault) {
        this.isDefault = isDefault;
        return this;
    }
}
