/*
 * Holds a single int isCollect flag, which reads 0 until set.
 */
package com.bravavan.lwmorelink.module.entry;

public class IsCollectEntry {

    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
