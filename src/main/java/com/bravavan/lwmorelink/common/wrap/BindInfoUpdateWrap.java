/*
 * Immutable holder of one int code; getInstance returns a new instance on every call.
 */
package com.bravavan.lwmorelink.common.wrap;

public class BindInfoUpdateWrap {

    public final int code;

    private BindInfoUpdateWrap(int code) {
        this.code = code;
    }

    public static BindInfoUpdateWrap getInstance(int code) {
        return new BindInfoUpdateWrap(code);
    }
}
