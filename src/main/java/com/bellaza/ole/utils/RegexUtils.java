/*
 * Two null-safe format checks that use String.matches, which must match the whole string.
 */
package com.bellaza.ole.utils;

/**
 * 格式校验
 */
public class RegexUtils {

    public static boolean checkEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * 订单号：纯数字或字母数字
     */
    public static boolean isOrderNum(String orderNum) {
        // Accepts only 6 to 32 ASCII letters or digits.
        return orderNum != null && orderNum.matches("^[A-Za-z0-9]{6,32}$");
    }
}
