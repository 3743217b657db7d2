/*
 * Reads device facts: whether GPS or network location is switched on, the build brand, and the
 * Settings.Secure ANDROID_ID.
 */
package com.bellaza.sdk.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 系统定位（GPS 或网络）是否打开
     */
    public static boolean isOpenLocation(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either provider being enabled counts as on; a null context or LocationManager counts as
        // off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting becomes an empty string, so callers do not receive null.
        return id == null ? "" : id;
    }
}
