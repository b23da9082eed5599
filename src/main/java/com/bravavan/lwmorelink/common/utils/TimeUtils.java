/*
 * One helper that returns the system clock in milliseconds.
 */
package com.bravavan.lwmorelink.common.utils;

public class TimeUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
