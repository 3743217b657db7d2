/*
 * Drops clicks that come within one second of the last accepted click, using one static timestamp
 * shared by every caller.
 */
package com.bellaza.ole.utils;

/**
 * 防止按钮连点
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足一秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The first call always passes because lastClickTime starts at 0. A clock that moves
        // backwards also passes. Rejected clicks leave the timestamp unchanged.
        if (lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
