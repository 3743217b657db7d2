// Stand-in for the Weibo SDK's PinyinUtils (com.sina.weibo.sdk.register.mobile): a small working replacement written from this app's callers.
package com.sina.weibo.sdk.register.mobile;

import android.content.Context;

/**
 * The sort key of a name. Without a pinyin dictionary no Chinese character can be converted, so
 * ASCII letters are kept (in lower case) and every other character is kept as it is; the city
 * picker puts keys that do not start with a Latin letter under "#".
 */
public class PinyinUtils {

    private static PinyinUtils instance;

    private PinyinUtils() {
    }

    public static synchronized PinyinUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PinyinUtils();
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder key = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char each = text.charAt(i);
            key.append(each >= 'A' && each <= 'Z' ? (char) (each + ('a' - 'A')) : each);
        }
        return key.toString();
    }
}
