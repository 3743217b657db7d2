/*
 * Encrypts a string with DES in CBC mode using the given key and IV, and returns the ciphertext as
 * unwrapped Base64.
 */
package com.bellaza.ole.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC 加密请求体
 */
public class DESEncryptUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 用 key 和 8 位 iv 做 DES/CBC/PKCS5Padding 加密，Base64 输出
     */
    public static String encSign(String key, String iv, String data) {
        try {
            // DESKeySpec uses the first 8 bytes of the key and throws if there are fewer; that
            // error is caught below.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF8));
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // DES/CBC needs an IV of exactly 8 bytes, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes(UTF8)));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("DESEncryptUtil", e.toString());
            // Padding makes even empty data encrypt to 8 bytes, so an empty result only ever marks
            // an error.
            return "";
        }
    }
}
