/*
 * Immutable holder of one int code, made only through getInstance.
 */
package com.bravavan.lwmorelink.common.wrap;

public class CommissonWrap {

    public final int code;

    private CommissonWrap(int code) {
        this.code = code;
    }

    public static CommissonWrap getInstance(int code) {
        return new CommissonWrap(code);
    }
}
