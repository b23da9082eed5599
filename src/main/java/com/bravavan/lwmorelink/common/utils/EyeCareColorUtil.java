/*
 * Clamps the strength to 0–100 and scales it to an alpha of at most 160, so 50 gives 80.
 */
package com.bravavan.lwmorelink.common.utils;

import android.graphics.Color;

public class EyeCareColorUtil {

    /**
     * 护眼遮罩色：暖黄色，强度 0~100 决定透明度
     */
    public static int getFilterColor(int percent) {
        int level = Math.max(0, Math.min(100, percent));
        return Color.argb(level * 160 / 100, 255, 180, 70);
    }
}
