/*
 * One helper that normalises separators in tag text.
 */
package com.bravavan.lwmorelink.common.utils;

public class StringUtils {

    /**
     * 统一标签分隔符：中文逗号、顿号转为英文逗号；null 给空串
     */
    public static String commaFormat(String text) {
        return text == null ? "" : text.replace('，', ',').replace('、', ',').trim();
    }
}
