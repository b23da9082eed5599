/*
 * Immutable holder for one int, built only through the static factory, which creates a new object
 * on every call.
 */
package com.bravavan.wrap;

public class VideoChildWrap {

    public final int current;

    private VideoChildWrap(int current) {
        this.current = current;
    }

    public static VideoChildWrap getInstance(int current) {
        return new VideoChildWrap(current);
    }
}
