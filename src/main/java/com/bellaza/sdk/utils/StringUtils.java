/*
 * String helpers for blank checks, lenient number parsing, comma-separated list conversion, format
 * checks by regular expression, exact decimal multiplication and character filtering.
 * isNullOrEmpty is the shared blank test and treats the text null like a real null. stringToInt,
 * stringToDouble, stringToList and mul therefore treat that text as empty or zero.
 */
package com.bellaza.sdk.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 是否为 null、空串或 "null"
     */
    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only text and the word null in any letter case, after trimming, count as
        // empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 列表是否包含该值
     */
    public static boolean useList(List<?> list, Object value) {
        if (list == null || value == null) {
            return false;
        }
        for (Object item : list) {
            // Compares string forms, so Integer 5 matches "5"; null items never match.
            if (item != null && String.valueOf(item).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    public static int stringToInt(String str) {
        if (isNullOrEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Falls back to a double parse and truncates toward zero, e.g. "3.9" gives 3;
                // anything else gives 0.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static double stringToDouble(String str) {
        if (isNullOrEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留两位小数
     */
    public static String decimalFormat(double value) {
        // Pads or rounds to exactly two places, e.g. 2.5 gives 2.50; rounding uses DecimalFormat's
        // default half-even mode.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(value);
    }

    /**
     * 逗号分隔的字符串转列表
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (isNullOrEmpty(str)) {
            return list;
        }
        // Pieces are trimmed and blank ones dropped: "a, ,b," gives [a, b].
        for (String item : Arrays.asList(str.split(","))) {
            if (item.trim().length() > 0) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 列表转逗号分隔的字符串
     */
    public static String arrayListToString(List<?> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            // Null elements become the text null; an empty list gives an empty string.
            builder.append(String.valueOf(list.get(i)));
        }
        return builder.toString();
    }

    /**
     * 去掉空格、回车、换行、制表符
     */
    public static String getStringNoBlank(String str) {
        if (str == null) {
            return "";
        }
        // \s already covers tab, CR and LF, so every whitespace character, inner spaces included,
        // is removed: "a b\n" gives "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    public static boolean isAllNumber(String str) {
        return str != null && str.length() > 0 && str.matches("[0-9]+");
    }

    public static boolean isIP(String str) {
        if (str == null) {
            return false;
        }
        // One octet from 0 to 255 without a leading zero: 255 and 7 pass, 256 and 07 fail.
        String num = "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)";
        return str.matches(num + "\\." + num + "\\." + num + "\\." + num);
    }

    public static boolean hasDigit(String str) {
        return str != null && Pattern.compile(".*\\d+.*").matcher(str).matches();
    }

    public static boolean isMobile(String str) {
        // Eleven digits, starting with 1 followed by a digit from 3 to 9.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isUrl(String str) {
        // Needs an http, https or ftp scheme and at least one non-whitespace character after it.
        return str != null && str.matches("^(https?|ftp)://[^\\s]+$");
    }

    /**
     * 精确乘法
     */
    public static String mul(String v1, String v2) {
        // BigDecimal keeps the exact decimal product, e.g. "0.1" times "3" gives "0.3"; text that
        // is not a number throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(isNullOrEmpty(v1) ? "0" : v1.trim());
        BigDecimal b2 = new BigDecimal(isNullOrEmpty(v2) ? "0" : v2.trim());
        return b1.multiply(b2).toString();
    }

    /**
     * 只保留中文、字母和数字
     */
    public static String stringFilterThree(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }
}
