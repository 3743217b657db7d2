// Stand-in for the BGA QR code library (cn.bingoogolapple.qrcode): a small working replacement written from this app's callers; codes are made and read with zxing core, there is no camera.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;

/**
 * Size helpers for code images.
 */
public class BGAQRCodeUtil {

    /** Density-independent pixels to screen pixels, rounded. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
