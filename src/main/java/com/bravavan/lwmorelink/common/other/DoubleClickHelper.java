package com.bravavan.lwmorelink.common.other;

import android.os.SystemClock;

/**
 * Tells whether this call comes within 1.5 s of the previous one.
 */
public final class DoubleClickHelper {

    private static final long TIME = 1500;
    private static long sLastTime = -TIME;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean twice = now - sLastTime < TIME;
        sLastTime = now;
        return twice;
    }
}
