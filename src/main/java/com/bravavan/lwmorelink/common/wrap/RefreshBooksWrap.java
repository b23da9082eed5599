/*
 * Holds one int code; only getInstance builds it, a new instance per call.
 */
package com.bravavan.lwmorelink.common.wrap;

public class RefreshBooksWrap {

    public final int code;

    private RefreshBooksWrap(int code) {
        this.code = code;
    }

    public static RefreshBooksWrap getInstance(int code) {
        return new RefreshBooksWrap(code);
    }
}
