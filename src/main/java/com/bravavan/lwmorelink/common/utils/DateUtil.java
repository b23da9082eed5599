/*
 * Both public methods go through parse(). It reads 10 to 13 digit strings as epoch timestamps,
 * tries other text against PATTERNS in order, and returns null when nothing fits.
 */
package com.bravavan.lwmorelink.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Longer patterns come first because DateFormat.parse accepts a match on a leading part of the
     * text. If "yyyy-MM-dd" came first, it would read a full date-time and drop the time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getDayNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 服务器时间（毫秒时间戳或日期文本）转为 yyyy-MM-dd HH:mm:ss；无法识别时原样返回
     */
    public static String parseTimeStr(String time) {
        Date date = parse(time);
        return date == null ? CommonUtil.toString(time) : new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(date);
    }

    /**
     * 距给定时间还有几天（不足一天按 0 天，已过期为负数）；无法识别时给 Long.MAX_VALUE
     */
    public static long getSubDateTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return Long.MAX_VALUE;
        }
        // Integer division truncates toward zero: 36 hours ahead gives 1, 12 hours past gives 0,
        // and 36 hours past gives -1.
        return (date.getTime() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
    }

    static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        if (text.matches("\\d{10,13}")) {
            long value = Long.parseLong(text);
            // Ten digits are read as seconds and multiplied by 1000, and 11 to 13 digits as
            // milliseconds. An 8-digit value skips this branch and reaches "yyyyMMdd".
            return new Date(text.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them forward.
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
