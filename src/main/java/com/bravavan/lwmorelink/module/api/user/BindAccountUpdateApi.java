/*
 * Request that updates a withdrawal account, identified by id, with a new number and type.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//修改提现账号（type 0 银行卡，1 支付宝）
public class BindAccountUpdateApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.trans_account_update;
    }

    /**
     * A boxed Integer, so a null id can be passed through, matching the Integer id of
     * BoundAccountEntry.
     */
    private Integer id;
    private String num;
    private int type;

    public BindAccountUpdateApi setParam(Integer id, String num, int type) {
        this.id = id;
        this.num = num;
        this.type = type;
        return this;
    }
}
