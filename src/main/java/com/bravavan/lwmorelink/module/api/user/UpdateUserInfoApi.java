/*
 * Builds a profile update request; each chaining setter fills one field and returns this.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//修改用户信息
public class UpdateUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpContact.update_user_info;
    }

    public UpdateUserInfoApi setBornDate(String bornDate) {
        this.bornDate = bornDate;
        return this;
    }

    public UpdateUserInfoApi setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public UpdateUserInfoApi setNick(String nick) {
        this.nick = nick;
        return this;
    }

    public UpdateUserInfoApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public UpdateUserInfoApi setSex(int sex) {
        this.sex = sex;
        return this;
    }

    private String bornDate,headImg,nick,remark;
    /**
     * Being a primitive int, sex holds 0 until setSex is called, unlike the String fields, which
     * stay null.
     */
    private int sex;
}
