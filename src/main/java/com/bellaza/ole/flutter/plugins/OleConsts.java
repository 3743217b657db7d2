/*
 * Shared names for the method channels between native code and Flutter and for the methods sent
 * over them; a MethodChannel only connects when both sides use the identical string, so renaming
 * one here breaks that link unless the Dart side changes too.
 */
package com.bellaza.ole.flutter.plugins;

public class OleConsts {

    /**
     * Channel names; each of the four plugins binds one of them to the FlutterView in its
     * registerWith.
     */
    public final static String CHANNEL_PAGE_JUMP = "com.bellaza.ole.page.jump";
    public final static String CHANNEL_NETWORK = "com.bellaza.ole.network";
    public final static String CHANNEL_GENERAL = "com.bellaza.ole.genralevent";
    public static final String CHANNEL_USER_ASYNC = "com.bellaza.ole.user.async";


    /**
     * Method names, compared with equals in the handlers and reused when native code invokes Dart.
     */
    public final static String CHANNEL_GENERAL_METHOD = "method_generalevent";
    public static final String METHOD_NETWORK = "method_network";
    public static final String METHOD_INFO_SYNC = "method_sync_info";
    public static final String  METHOD_PAGE_SYNC= "method_sync_router";
    public static final String METHOD_PAGE_POP = "method_page_pop";
    public static final String METHOD_PAGE_PUSH = "method_page_push";
    public static final String METHOD_TOAST = "method_toast";
    public static final String METHOD_PROGRESS_SHOW = "method_show_progress";
    public static final String METHOD_PROGRESS_DISSMISS = "method_dissmiss_progress";

    public static final String METHOD_PAYMENT = "method_payment";
    public static final String METHOD_SHARE_VENDOR = "method_share_vendor";
    public static final String METHOD_USER_ASYNC = "method_async_userinfo";
}
