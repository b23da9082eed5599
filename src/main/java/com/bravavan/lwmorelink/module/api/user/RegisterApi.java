/*
 * Builds a register request through two setParam overloads that write the same fields, plus an
 * origin that is fixed.
 */
package com.bravavan.lwmorelink.module.api.user;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//用户注册
public class RegisterApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpContact.register;
    }

    /**
     * Argument order is code, password, username. bornDate and sex keep their earlier values,
     * which is null on a new object.
     */
    public RegisterApi setParam(String code, String password, String username){
        this.code = code;
        this.password = password;
        this.username = username;
        return this;
    }

    /**
     * Sets all five fields; note the order, with sex placed before username.
     */
    public RegisterApi setParam(String bornDate, String code, String password,String sex,String username){
        this.bornDate = bornDate;
        this.code = code;
        this.password = password;
        this.sex = sex;
        this.username = username;
        return this;
    }

    private String bornDate;
    private String code,username,password,sex;
    /**
     * Has no setter, so it is always "android".
     */
    private String origin = "android";
}
