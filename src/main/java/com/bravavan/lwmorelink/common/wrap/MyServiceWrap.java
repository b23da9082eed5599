/*
 * Immutable holder of one boolean, isPlayComplete; getInstance returns a new instance each time it
 * is called.
 */
package com.bravavan.lwmorelink.common.wrap;

public class MyServiceWrap {

    public final boolean isPlayComplete;

    private MyServiceWrap(boolean isPlayComplete) {
        this.isPlayComplete = isPlayComplete;
    }

    public static MyServiceWrap getInstance(boolean isPlayComplete) {
        return new MyServiceWrap(isPlayComplete);
    }
}
