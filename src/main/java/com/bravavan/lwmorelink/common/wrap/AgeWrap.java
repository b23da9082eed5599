/*
 * Immutable holder of one int code; getInstance makes a new instance.
 */
package com.bravavan.lwmorelink.common.wrap;

public class AgeWrap {

    public final int code;

    private AgeWrap(int code) {
        this.code = code;
    }

    public static AgeWrap getInstance(int code) {
        return new AgeWrap(code);
    }
}
