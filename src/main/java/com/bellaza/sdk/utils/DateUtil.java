/*
 * Formats and parses dates with a caller-given pattern, and compares date strings in the
 * yyyy-MM-dd HH:mm:ss form. format returns empty text for null, and parse returns null for null or
 * unparseable text. The comparison methods build on parse and answer false whenever any input
 * fails to parse.
 */
package com.bellaza.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与比较
 */
public class DateUtil {

    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时间
     */
    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 第二个时间是否晚于第一个（yyyy-MM-dd HH:mm:ss）
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        Date first = parse(date1, FORMAT_LONG);
        Date second = parse(date2, FORMAT_LONG);
        if (first == null || second == null) {
            return false;
        }
        // Strictly later: equal times give false.
        return second.getTime() > first.getTime();
    }

    /**
     * time 是否落在 [begin, end] 内（yyyy-MM-dd HH:mm:ss）
     */
    public static boolean whetherScope(String time, String begin, String end) {
        Date now = parse(time, FORMAT_LONG);
        Date start = parse(begin, FORMAT_LONG);
        Date stop = parse(end, FORMAT_LONG);
        if (now == null || start == null || stop == null) {
            return false;
        }
        // Both ends are inclusive, so a time equal to begin or end is in scope; if begin is after
        // end, no time is in scope.
        return now.getTime() >= start.getTime() && now.getTime() <= stop.getTime();
    }
}
