/*
 * Converts between dp and px using the display density, rounding to the nearest whole pixel by
 * adding 0.5 before truncating.
 */
package com.bellaza.ole.imkfsdk.utils;

import android.content.Context;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 3dp at density 1.5 is 4.5, and adding 0.5 gives 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
