package com.bellaza.ole.pay.zfb;

/**
 * Plain Base64 codec (standard alphabet, padded, no line breaks), used for share links, session
 * headers and scanned payloads.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Returns null for null or text that is not Base64.
     */
    public static byte[] decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
