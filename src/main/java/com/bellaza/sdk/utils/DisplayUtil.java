/*
 * Converts between dp and pixels using the display density, rounding to the nearest int.
 */
package com.bellaza.sdk.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values: 10 dp at density 2.75 is 27.5,
        // plus 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2Px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
