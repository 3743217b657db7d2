/*
 * Static wrappers over android.util.Log for the five levels v, d, i, w and e. Each level has a
 * one-argument form that uses the fixed TAG and a two-argument form that takes the caller's tag.
 * Every message passes through text(), and every call is gated by the isDebug flag.
 */
package com.bellaza.ole.utils;

/**
 * 日志：单参数时以 "Ole" 为标签
 */
public class Log {

    private static final String TAG = "Ole";

    /**
     * Public, static and not final, so any code can turn all output off at runtime. Each call
     * checks it again, so a change takes effect on the next call.
     */
    public static boolean isDebug = true;

    /**
     * Takes an Object so callers can log numbers or beans directly. String.valueOf turns a null
     * message into "null", so android.util.Log never receives a null string.
     */
    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void v(Object msg) {
        if (isDebug) android.util.Log.v(TAG, text(msg));
    }

    public static void v(String tag, Object msg) {
        if (isDebug) android.util.Log.v(tag, text(msg));
    }

    public static void d(Object msg) {
        if (isDebug) android.util.Log.d(TAG, text(msg));
    }

    public static void d(String tag, Object msg) {
        if (isDebug) android.util.Log.d(tag, text(msg));
    }

    public static void i(Object msg) {
        if (isDebug) android.util.Log.i(TAG, text(msg));
    }

    public static void i(String tag, Object msg) {
        if (isDebug) android.util.Log.i(tag, text(msg));
    }

    public static void w(Object msg) {
        if (isDebug) android.util.Log.w(TAG, text(msg));
    }

    public static void w(String tag, Object msg) {
        if (isDebug) android.util.Log.w(tag, text(msg));
    }

    public static void e(Object msg) {
        if (isDebug) android.util.Log.e(TAG, text(msg));
    }

    public static void e(String tag, Object msg) {
        if (isDebug) android.util.Log.e(tag, text(msg));
    }
}
