/*
 * Validates ID numbers. A 15-digit form passes on its pattern alone; an 18-character form must
 * match its pattern and also carry the check character computed from its first 17 digits.
 */
package com.bellaza.sdk.utils;

/**
 * 身份证号校验
 */
public class IdentityUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 位身份证号（含校验位）或 15 位老号码
     */
    public static boolean checkIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$")) {
            return true;
        }
        if (!id.matches("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9X]$")) {
            return false;
        }
        // Each of the first 17 digits times its WEIGHT entry is summed, and the sum mod 11 indexes
        // CHECK; e.g. a remainder of 2 requires X as the last character.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK[sum % 11] == id.charAt(17);
    }
}
