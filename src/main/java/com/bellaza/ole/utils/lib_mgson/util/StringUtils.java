/*
 * Null-or-empty checks and lenient float parsing that returns 0 instead of throwing; other string
 * helpers come from the inherited class.
 */
package com.bellaza.ole.utils.lib_mgson.util;

/**
 * 判空与数字转换；其余字符串工具见 com.bellaza.sdk.utils.StringUtils
 */
public class StringUtils extends com.bellaza.sdk.utils.StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static float toFloat(String str) {
        if (isEmpty(str)) {
            return 0f;
        }
        try {
            // Surrounding spaces are trimmed first, so " 2.5 " gives 2.5f and "abc" gives 0f.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
