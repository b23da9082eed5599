/*
 * Holds one int code; getInstance alone builds it, new each call.
 */
package com.bravavan.lwmorelink.common.wrap;

public class UserInfoWrap {

    public final int code;

    private UserInfoWrap(int code) {
        this.code = code;
    }

    public static UserInfoWrap getInstance(int code) {
        return new UserInfoWrap(code);
    }
}
