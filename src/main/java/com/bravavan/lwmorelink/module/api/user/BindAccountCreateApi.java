/*
 * Request that creates a withdrawal account, sending the account number together with the numeric
 * type from setParam.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//绑定提现账号（type 0 银行卡，1 支付宝）
public class BindAccountCreateApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.trans_account_create;
    }

    private String num;
    private int type;

    public BindAccountCreateApi setParam(String num, int type) {
        this.num = num;
        this.type = type;
        return this;
    }
}
