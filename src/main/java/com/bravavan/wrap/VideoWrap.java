/*
 * Immutable holder for one int, built directly through its public constructor.
 */
package com.bravavan.wrap;

public class VideoWrap {

    public final int current;

    public VideoWrap(int current) {
        this.current = current;
    }
}
