/*
 * Wraps the Umeng analytics and share SDKs behind static methods, tied to the BaseApplication
 * instance or a passed Context. preInit is meant to run before init, and submitPolicyGrantResult
 * passes the user's privacy choice to the SDK. The remaining methods forward page, session,
 * sign-in and event calls to MobclickAgent unchanged.
 */
package com.bellaza.ole.utils;

import android.content.Context;

import com.bellaza.ole.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

/**
 * @Description: umeng配置
 */
public class OleUmengService {
    /**
     * 预初始化
     */
    public static void preInit() {
        UMConfigure.preInit(BaseApplication.getInstance(), "YOUR_UMENG_APP_KEY", null);
    }

    /**
     * 初始化
     */
    public static void init() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(BaseApplication.getInstance(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual page mode means page statistics come only from the onPageStart and onPageEnd
        // calls below, not from automatic collection.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);


        UMConfigure.setProcessEvent(true);
        // Lets the SDK record uncaught exceptions as errors.
        MobclickAgent.setCatchUncaughtExceptions(true);

    }

    public static void shareConfig() {
        QueuedWork.isUseThreadPool = false;

        //微信key
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

        UMShareConfig config = new UMShareConfig();
        // Asks the share SDK to authorize again whenever it fetches user info from the platform.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(BaseApplication.getInstance()).setShareConfig(config);

    }

    /**
     * 提交用户隐私授权接口
     *
     * @param reuslt 用户是否同意隐私政策
     */
    public static void submitPolicyGrantResult(boolean reuslt) {
        UMConfigure.submitPolicyGrantResult(BaseApplication.getInstance(), reuslt);
    }


    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Each call is paired by the SDK with an onPageEnd of the same name to measure time on the
     * page.
     */
    public static void onPageStart(String viewName) {
        MobclickAgent.onPageStart(viewName);
    }

    public static void onPageEnd(String viewName) {
        MobclickAgent.onPageEnd(viewName);
    }

    public static void onProfileSignIn(String userID) {
        MobclickAgent.onProfileSignIn(userID);

    }

    public static void onProfileSignIn(String provider, String userID) {
        MobclickAgent.onProfileSignIn(provider, userID);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }


    /**
     * 事件统计
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 事件统计
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }


}
