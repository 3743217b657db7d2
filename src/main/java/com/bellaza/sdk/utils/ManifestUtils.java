/*
 * Returns the app's own versionName from the PackageManager, or an empty string if its package
 * info cannot be found.
 */
package com.bellaza.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 清单信息
 */
public class ManifestUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
