/*
 * Parses date strings in several fixed formats or as epoch numbers, compares them with the current
 * time, reformats them, and builds countdown text from millisecond spans. parseAny is the shared
 * fallback: stringToLong, StringToDate, getDate and Morethanpredate all reach it, either directly
 * or when their own pattern fails. A failed parse ends as null, 0 or the input text, depending on
 * the method.
 */
package com.bellaza.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具：解析、格式化、倒计时文字
 */
public class DateTimeUtil {

    /**
     * Tried in this order by parseAny. Longer patterns come first because SimpleDateFormat.parse
     * accepts a matching prefix and ignores the rest, so trying yyyy-MM-dd first would drop the
     * time of day from a full timestamp.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private static Date parseAny(String date) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        String value = date.trim();
        // Ten or more digits are read as an epoch value. Exactly ten digits count as seconds, e.g.
        // 1234567890 becomes 1234567890000 ms; longer runs are already milliseconds.
        if (value.matches("\\d{10,}")) {
            long number = Long.parseLong(value);
            return new Date(value.length() == 10 ? number * 1000 : number);
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over, so the loop moves on to the next pattern.
                format.setLenient(false);
                return format.parse(value);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return null;
    }

    /**
     * 给定时间是否晚于当前时间
     */
    public static boolean Morethanpredate(String date) {
        // Blank or unparseable input counts as not later.
        Date parsed = parseAny(date);
        return parsed != null && parsed.getTime() > System.currentTimeMillis();
    }

    /**
     * 按格式把字符串转成毫秒，失败为 0
     */
    public static long stringToLong(String date, String pattern) {
        // Tries the given pattern first, then parseAny's formats; 0 when both fail.
        Date parsed = StringToDate(date, pattern);
        return parsed == null ? 0 : parsed.getTime();
    }

    public static long stringToLong(String date) {
        Date parsed = parseAny(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    public static Date StringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Unlike parseAny this parse is lenient, so out-of-range fields roll over; on a
            // mismatch the fixed patterns and epoch forms are tried.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return parseAny(date);
        }
    }

    public static String longToDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 把字符串时间转成另一格式
     */
    public static String getDate(String date, String pattern) {
        Date parsed = parseAny(date);
        if (parsed == null) {
            // Unparseable text comes back unchanged and null becomes empty, so callers show the
            // raw value rather than nothing.
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    public static String getDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当前时间 yyyyMMddHHmmssSSS
     */
    public static String getSysTimeYMDHMSS() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * yyyy.MM.dd
     */
    public static String dateFormats(String date) {
        return getDate(date, "yyyy.MM.dd");
    }

    /**
     * yyyy年MM月dd日
     */
    public static String dateFormatChina(String date) {
        return getDate(date, "yyyy年MM月dd日");
    }

    private static String two(long value) {
        // Pads to at least two digits; larger values keep all their digits, e.g. 125 stays 125.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 倒计时：X天X小时X分X秒
     */
    public static String formatMines(long millis) {
        // Negative spans clamp to zero. 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and
        // 1 second, shown as 1天1小时1分1秒. 61000 ms gives only 1分1秒, while a span of whole days still
        // shows 0小时.
        long seconds = Math.max(0, millis / 1000);
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            builder.append(hour).append("小时");
        }
        builder.append(minute).append("分").append(second).append("秒");
        return builder.toString();
    }

    /**
     * 倒计时：X天HH:mm:ss
     */
    public static String formatMines2(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long day = seconds / 86400;
        // 90061000 ms gives 1天01:01:01; under a day only the padded time appears, e.g. 3661000
        // gives 01:01:01.
        String time = two(seconds % 86400 / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
        return day > 0 ? day + "天" + time : time;
    }

    /**
     * 倒计时：HH:mm:ss（小时可超过 24）
     */
    public static String formatMines4(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // Hours are not wrapped at 24: 90061000 ms gives 25:01:01.
        return two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
    }

    /**
     * 时间点：MM月dd日 HH:mm
     */
    public static String formatMines5(long time) {
        return longToDate(time, "MM月dd日 HH:mm");
    }

    /**
     * 倒计时：X天X时X分X秒
     */
    public static String formatMines6(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // All four units always appear, unpadded, even when zero: 61000 ms gives 0天0时1分1秒.
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * 秒数：HH:mm:ss
     */
    public static String formatSecond(long seconds) {
        // Same layout as formatMines4 but takes seconds: 3725 gives 01:02:05.
        seconds = Math.max(0, seconds);
        return two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
    }
}
