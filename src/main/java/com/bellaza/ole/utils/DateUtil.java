/*
 * Delivery-date conversions built on the SDK DateUtil's FORMAT_LONG and FORMAT_SHORT patterns.
 * Each parser tries its patterns in order and returns the first success, or 0 when all fail. The
 * zone-aware parser falls back to the plain one. getBetweenDays lists local calendar days.
 */
package com.bellaza.ole.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 配送日期相关的时间换算（通用格式化见 com.bellaza.sdk.utils.DateUtil）
 */
public class DateUtil extends com.bellaza.sdk.utils.DateUtil {

    /**
     * yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd）转毫秒，失败为 0
     */
    public static long convertTimeToLong(String time) {
        if (time == null) {
            return 0;
        }
        // Longer patterns must come first: parse ignores trailing text, so a date-only pattern
        // would accept a full timestamp as midnight.
        String[] patterns = {FORMAT_LONG, "yyyy-MM-dd HH:mm", FORMAT_SHORT};
        for (String pattern : patterns) {
            try {
                // SimpleDateFormat is lenient by default, so an out-of-range field such as month
                // 13 rolls over into the next year rather than failing.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return 0;
    }

    /**
     * 带时区的 ISO 时间（如 2020-01-01T10:00:00.000+08:00 或 ...Z）转毫秒
     */
    public static long convertZoneTimeToLong(String time) {
        if (time == null) {
            return 0;
        }
        String value = time.trim();
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // A quoted 'Z' is plain text, not a zone, so UTC must be set here; otherwise the
                // device's zone would apply.
                if (pattern.endsWith("'Z'")) {
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                return format.parse(value).getTime();
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        // Lets zone-less strings such as "2020-01-01 10:00:00" still parse, in the device's zone.
        return convertTimeToLong(value);
    }

    /**
     * 两个时间点之间（含首尾）的每一天，yyyy-MM-dd
     */
    public static List<String> getBetweenDays(long begin, long end) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(begin));
        // Starts from local midnight of begin. Example: begin Jan 1 15:00, end Jan 3 09:00 gives
        // Jan 1, Jan 2 and Jan 3.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If end falls before begin's midnight, the list is empty.
        while (calendar.getTimeInMillis() <= end) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
