/*
 * Checks whether a string is a mobile number, using a non-empty cached regex if one exists and the
 * built-in pattern otherwise.
 */
package com.bellaza.ole.utils;

import android.text.TextUtils;

/**
 * 验证手机号码
 */

public class TelCheckUtil {


    /**
     * 手机号验证
     *
     * @param str 传入手机号
     * @return 是否合法手机号 true：合法 false：不合法
     */
    public static boolean isMobileNO(String str) {
        // The default accepts 11 digits: a 1, then 3–9, then nine digits. For example, 13812345678
        // matches and 12812345678 does not.
        String regex = "^[1][3456789]\\d{9}$";
        if(!TextUtils.isEmpty(OleCacheUtils.fetchMobileRegex())){
            regex= OleCacheUtils.fetchMobileRegex();
        }
        if (TextUtils.isEmpty(str))
            return false;
        else
            return str.matches(regex);

    }


}
