// Stand-in for the ImagePicker library (com.lzy.imagepicker): a small working replacement written from this app's callers.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Heights of the system bars, read from the platform's dimension resources.
 */
public class Utils {

    private Utils() {
    }

    /** Status bar height in pixels, 0 when the platform does not declare one. */
    public static int getStatusHeight(Context context) {
        return platformDimension(context, "status_bar_height");
    }

    /** Navigation bar height in pixels, 0 when the platform does not declare one. */
    public static int getNavigationBarHeight(Context context) {
        return platformDimension(context, "navigation_bar_height");
    }

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return resources.getBoolean(id);
        }
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    private static int platformDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
