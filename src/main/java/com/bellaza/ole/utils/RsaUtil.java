/*
 * Encrypts a string with a fixed RSA public key and returns the ciphertext as Base64 text, or an
 * empty string if any step fails.
 */
package com.bellaza.ole.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    private final static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbSCYMupAFFYE5vs1Zxu+77NB03lDoeKvsqLgGQndwdGSj5NppiDguoyTN0dHANlsG7zvhyauyueGx32LvcvfKuzfpGxMazwt91ivI+uL3ZbHkbOi74NUS8ob7Teol0iQO8ZAMmRL2fSPeDL0RHFUf4CN185lxlZ0egiM3kTarJQIDAQAB";

    public static String encode(String content) {
        String charset = "UTF-8";
        try {
            byte[] publicKeybyte = Base64.decode(publicKey, Base64.DEFAULT);
            // The embedded Base64 text is decoded into X.509 key bytes and turned into a public
            // key on every call.
            RSAPublicKey  publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(publicKeybyte));
            // PKCS#1 v1.5 padding caps the input at the key length in bytes minus 11. Longer UTF-8
            // content makes doFinal throw, and the catch below turns that into an empty string.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] value = cipher.doFinal(content.getBytes(charset));
            // Base64.DEFAULT adds line breaks to the output, so the returned text can contain
            // newlines.
            String result = Base64.encodeToString(value, Base64.DEFAULT);
            return result;
        } catch (Exception e) {
            Log.i("加密异常:" + e.getMessage());
            // Callers cannot tell a failure from a real result except by this empty string.
            return "";
        }
    }

}
