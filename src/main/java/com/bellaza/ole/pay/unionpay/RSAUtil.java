package com.bellaza.ole.pay.unionpay;

import android.text.TextUtils;

import com.bellaza.ole.utils.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature UnionPay puts on its payment result ("data" signed as "sign", Base64),
 * with UnionPay's public key for the environment ("00" production, "01" test), SHA1 with RSA.
 * A result whose signature does not verify is not paid.
 */
public class RSAUtil {

    /**
     * UnionPay's result-verification public keys (X.509, Base64), by environment. No UnionPay
     * service is reachable in this build and no key is configured, so nothing verifies.
     */
    private static final String PUBLIC_KEY_PRODUCTION = "";
    private static final String PUBLIC_KEY_TEST = "";

    private RSAUtil() {
    }

    public static boolean verify(String data, String sign, String mode) {
        String key = "00".equals(mode) ? PUBLIC_KEY_PRODUCTION : PUBLIC_KEY_TEST;
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(key)) {
            Log.i("银联验签失败：数据、签名或公钥为空");
            return false;
        }
        try {
            byte[] keyBytes = android.util.Base64.decode(key, android.util.Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(android.util.Base64.decode(sign, android.util.Base64.DEFAULT));
        } catch (Exception e) {
            Log.i("银联验签异常：" + e.getMessage());
            return false;
        }
    }
}
