/*
 * Holds the signed-in user's profile, membership state and access token, all as strings. Only
 * bornDate has a setter, so every other field is read-only through this class. The partner home
 * screen captions its invitation poster with nick, and uses username when nick is empty.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 登录与用户信息，isVip "1" 为会员，sex "1" 为女
 */
public class LoginInfoEntry implements Serializable {

    private String id;
    private String username;
    private String nick;
    private String headImg;
    private String sex;
    private String bornDate;
    private String isVip;
    private String vipExpireTime;
    private String accessToken;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
