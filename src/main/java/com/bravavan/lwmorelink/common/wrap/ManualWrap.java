/*
 * Mutable holder of one boolean flag, false until set.
 */
package com.bravavan.lwmorelink.common.wrap;

public class ManualWrap {

    public boolean manual;
}
