/*
 * Turns a birth date or an ID number into a Date through DateUtil.parse, then counts whole years
 * of age from it.
 */
package com.bravavan.lwmorelink.common.utils;

import java.util.Calendar;
import java.util.Date;

public class IdCardUtils {

    /**
     * 出生日期（yyyy-MM-dd 等）或 18 位身份证号转为日期；无法识别给 null
     */
    public static Date parse(String text) {
        if (text != null && text.trim().matches("\\d{17}[\\dXx]")) {
            // Characters 7 to 14 of an 18-character ID hold the birth date as yyyyMMdd, which
            // DateUtil matches with its last pattern.
            text = text.trim().substring(6, 14);
        }
        return DateUtil.parse(text);
    }

    /**
     * 周岁；日期为空给 -1
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Subtracts a year while this year's birthday, by day of year, has not yet come.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }
}
