/*
 * Holds two request-signing helpers: DES in ECB mode with PKCS5 padding, output as Base64, and a
 * SHA-256 digest as lowercase hex. Neither throws. Both return an empty string on any failure,
 * including a null argument.
 */
package com.bellaza.ole.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密与 SHA-256 摘要（请求头签名用）
 */
public class DesUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * DES/ECB/PKCS5Padding 加密，Base64 输出
     */
    public static String encrypt(String data, String key) {
        try {
            // Only the first 8 key bytes are used; a shorter key throws and the method returns "".
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF8));
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // ECB takes no IV, so equal 8-byte blocks of input encrypt to equal blocks.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("DesUtils", e.toString());
            return "";
        }
    }

    /**
     * SHA-256 十六进制小写
     */
    public static String String2SHA256StrJava(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(str.getBytes(UTF8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns a signed byte into 0..255, so a byte of -1 gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single digits so each byte gives two characters, for 64 in all: 0x0a
                // becomes "0a".
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
