/*
 * Static helpers that format numbers and mask text; toString turns null into an empty string, and
 * the masking methods return short inputs unchanged.
 */
package com.bravavan.lwmorelink.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtil {

    /**
     * 保留两位小数；空值或非数字给 "0.00"
     */
    public static String format2Numb(Object value) {
        String text = toString(value).trim();
        try {
            // BigDecimal keeps the text exact before rounding, so "2.005" gives "2.01".
            // toPlainString avoids exponent form, so "1E+3" gives "1000.00".
            return new BigDecimal(text.isEmpty() ? "0" : text).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String ifNullZero(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    public static String toString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.isEmpty(text.toString().trim());
    }

    public static boolean isNotStrBlank(String text) {
        return !isBlank(text);
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678
     */
    public static String getStarPhone(String phone) {
        if (phone == null || phone.length() < 5) {
            return toString(phone);
        }
        // Centres the stars. 11 characters give start 3, keeping three at the front and four at
        // the end. 5 characters give start 0, which leaves only the last character.
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }

    /**
     * 证件号、卡号保留前后四位，中间打码
     */
    public static String getStarIdNumber(String number) {
        if (number == null || number.length() < 3) {
            return toString(number);
        }
        // Inputs longer than 8 characters keep four at each end; shorter ones keep one. So 9
        // characters leave one star, and 8 characters leave six.
        int keep = number.length() > 8 ? 4 : 1;
        StringBuilder builder = new StringBuilder(number.substring(0, keep));
        for (int i = keep; i < number.length() - keep; i++) {
            builder.append('*');
        }
        return builder.append(number.substring(number.length() - keep)).toString();
    }
}
