/*
 * Names a request with no parameters. getApi returns a fixed path and the class holds no fields.
 */
package com.bravavan.lwmorelink.module.api.member;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

/**
 * 会员列表
 */
public class MemberListApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.member_list;
    }


}
