/*
 * Unrelated static helpers: price-string trimming, a numeric check, dp to px, half-width to
 * full-width text, a login check, null-string cleanup, image Uri to file path, random strings and
 * screen-width buckets. dp2 uses the BaseApplication instance.
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.personalcenter.tools.MemberUtils;

import java.util.Random;

/**
 * 常用小工具：价格字符串、尺寸、全角、登录状态等
 */
public class ToolUtils {

    /**
     * 去掉价格字符串小数部分末尾的 0："12.50" -> "12.5"，"12.00" -> "12"
     */
    public static String disposFloatStr(String str) {
        if (str == null) {
            return "";
        }
        // Without a decimal point the trailing zeros belong to the integer part, so "100" stays
        // "100".
        if (str.indexOf('.') < 0) {
            return str;
        }
        // "12.50" becomes "12.5". "12.00" becomes "12.", and the step below then drops the dot.
        String result = str.replaceAll("0+$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 是否为数字（可带小数点）
     */
    public static boolean isFloatStr(String str) {
        if (str == null || str.trim().length() == 0) {
            return false;
        }
        // An optional minus sign, digits, then an optional fraction. "1." and ".5" are rejected,
        // while surrounding spaces are allowed because of trim.
        return str.trim().matches("^-?\\d+(\\.\\d+)?$");
    }

    /**
     * dp 转 px
     */
    public static int dp2(int dp) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 +
        // 0.5, cast to 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 半角转全角，使文字排版对齐
     */
    public static String toDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, which is already full-width and is left as
            // it is.
            if (c[i] == 12288) {
                continue;
            }
            if (c[i] == ' ') {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                // Adding 65248 (0xFEE0) maps ASCII 33–126 onto U+FF01–U+FF5E; for example, 'A'
                // (65) becomes 'Ａ' (65313).
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static boolean isLoginStatus(Context context) {
        // The result comes entirely from MemberUtils.isLogin.
        return MemberUtils.isLogin();
    }

    /**
     * null 转空串
     */
    public static String isLegalStr(String str) {
        // Also turns the literal text "null" into "".
        return str == null || "null".equals(str) ? "" : str;
    }

    /**
     * 相册返回的 Uri 转文件路径
     */
    public static String getPicturePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path. Other Uris are looked up in the MediaStore DATA
        // column, and the code falls back to the Uri's own path when no row is found or the query
        // throws.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            Log.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * 指定长度的随机字母数字串
     */
    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // A new Random is created on each call; a length of 0 or less returns "".
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(base.charAt(random.nextInt(base.length())));
        }
        return builder.toString();
    }

    /**
     * 按屏幕宽度（px）分档：540 -> 5，720 -> 1，1080 -> 2，1152 -> 4，1440 及以上 -> 3
     */
    public static int getCropMaxType(int deviceWidth) {
        // Bounds are inclusive: ≤540 → 5, 541–720 → 1, 721–1080 → 2, 1081–1152 → 4, anything wider
        // → 3.
        if (deviceWidth <= 540) {
            return 5;
        } else if (deviceWidth <= 720) {
            return 1;
        } else if (deviceWidth <= 1080) {
            return 2;
        } else if (deviceWidth <= 1152) {
            return 4;
        }
        return 3;
    }
}
