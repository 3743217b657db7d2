/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters. Null is treated
 * as the empty string, and an empty string is returned if MD5 is unavailable.
 */
package com.bellaza.sdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public class Md5Util {

    /**
     * 32 位小写 MD5
     */
    public static String getMD5Str(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte to 0–255, and a single hex digit gets a
                // leading zero (0x0a becomes 0a), so each byte is two characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
