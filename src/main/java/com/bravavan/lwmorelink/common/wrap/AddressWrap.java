/*
 * Immutable holder of one int code, built through getInstance.
 */
package com.bravavan.lwmorelink.common.wrap;

public class AddressWrap {

    public final int code;

    private AddressWrap(int code) {
        this.code = code;
    }

    public static AddressWrap getInstance(int code) {
        return new AddressWrap(code);
    }
}
