/*
 * Shows short toasts through one shared Toast, cancelling the previous one so rapid messages
 * replace each other instead of queueing. It always uses the application context. Null or empty
 * messages are skipped, and a gravity of -1 keeps the system's default position.
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bellaza.ole.BaseApplication;

/**
 * Toast 提示
 */
public class ToastUtil {

    private static Toast toast;

    private static void show(Context context, String message, int gravity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // With a null context it falls back to the BaseApplication instance.
        Context appContext = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        if (appContext == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        // -1 is the sentinel for "don't set a gravity"; any other value is passed with zero x and
        // y offsets.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void showToast(String message) {
        show(null, message, -1);
    }

    public static void showToast(Context context, String message) {
        show(context, message, -1);
    }

    public static void showToast(int resId) {
        showToast(null, resId);
    }

    public static void showToast(Context context, int resId) {
        // The resource id is resolved with the given context or the application, and show then
        // switches to the application context.
        Context appContext = context != null ? context : BaseApplication.getInstance();
        show(appContext, appContext.getString(resId), -1);
    }

    /**
     * 指定位置显示
     */
    public static void showToastAt(String message, int gravity) {
        show(null, message, gravity);
    }

    /**
     * 屏幕中间显示
     */
    public static void showToastNewAt(String message) {
        show(null, message, Gravity.CENTER);
    }
}
