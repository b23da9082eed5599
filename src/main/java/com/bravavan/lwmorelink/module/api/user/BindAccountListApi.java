/*
 * Request with no fields, so it names only its endpoint.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//绑定账号列表
public class BindAccountListApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpContact.trans_account_list;
    }
}
