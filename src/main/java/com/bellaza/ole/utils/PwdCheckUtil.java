/*
 * Checks password strings against three rules of rising strictness, each requiring the whole
 * string to be one or more ASCII letters or digits. The character loops add which kinds must also
 * be present. An empty string fails all three.
 */
package com.bellaza.ole.utils;

public class PwdCheckUtil {
    /**
     * 验证只支持数字或字母
     */
    public static boolean isLetterOrDigit(String pwd) {
        boolean flag = false;
        boolean hasLetterOrDigit = false;
        for (int i = 0; i < pwd.length(); i++) {
            if (!hasLetterOrDigit && Character.isLetterOrDigit(pwd.charAt(i))) {
                hasLetterOrDigit = true;
            }
        }

        // The regex needs at least one ASCII letter or digit, so "abc" and "123" pass but "ab_c"
        // and "é1" fail.
        if ((hasLetterOrDigit && pwd.matches("^[a-zA-Z0-9]+$")))
            flag = true;

        return flag;
    }


    /**
     * 验证只支持数字或字母，并且包含字母和数字
     */
    public static boolean isLetterDigit(String pwd) {
        boolean flag = false;
        boolean hasDigit = false, hasLetter = false;
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                hasDigit = true;
            } else if (Character.isLetter(pwd.charAt(i))) {
                hasLetter = true;
            }
        }

        // "abc123" passes; "abcdef" fails for lack of a digit.
        if ((hasDigit && hasLetter && pwd.matches("^[a-zA-Z0-9]+$")))
            flag = true;

        return flag;
    }


    /**
     * 验证只支持数字或字母，并且同时包含数字、大写字母和小写字母
     */
    public static boolean isContainAll(String pwd) {

        boolean flag = false;
        boolean shuzi = false, daxie = false, xiaoxie = false;
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                shuzi = true;
            } else if (Character.isLowerCase(pwd.charAt(i))) {
                xiaoxie = true;
            } else if (Character.isUpperCase(pwd.charAt(i))) {
                daxie = true;
            }
        }

        // "Ab1" passes, while "ab1" fails for lack of an uppercase letter.
        if ((shuzi && daxie && xiaoxie && pwd.matches("^[a-zA-Z0-9]+$")))
            flag = true;
        return flag;
    }

}
