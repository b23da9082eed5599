/*
 * Immutable holder of one int position; getInstance builds a new instance on every call.
 */
package com.bravavan.lwmorelink.common.wrap;

public class MyAudioServiceWrap {

    public final int position;

    private MyAudioServiceWrap(int position) {
        this.position = position;
    }

    public static MyAudioServiceWrap getInstance(int position) {
        return new MyAudioServiceWrap(position);
    }
}
