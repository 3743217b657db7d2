/*
 * Treats null, empty text and exactly lowercase "null" as empty; unlike StringUtils.isNullOrEmpty,
 * nothing is trimmed.
 */
package com.bellaza.sdk.utils;

/**
 * 文本判断
 */
public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
