/*
 * Offers page and event tracking hooks that do nothing: every method body is empty, and this class
 * never reads isOpen.
 */
package com.bellaza.ole.utils;

import android.content.Context;

/**
 * @Description: 埋点（当前不上报任何数据）
 */
public class OleStatService {
    public static boolean isOpen = false;

    private OleStatService() {
    }

    //页面开始被展示
    public static void onPageStart(Context context , String pageName){
    }

    //页面不被展示
    public static void onPageEnd(Context context , String pageName){
    }

    public static void onEvent(Context context, String eventId, String label ,
                               String value) {
    }

}
