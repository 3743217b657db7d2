/*
 * Pushes the current user's session data to Flutter on the user channel. When Dart calls the user
 * method, the handler checks login status and replies by invoking the same method back with a map,
 * and native code can call asynUserInfo directly to push updates. The result object is never
 * answered.
 */
package com.bellaza.ole.flutter.plugins;

import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.UserInfoManager;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.ToolUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.Map;

public class UserInfoAsynPlugin implements MethodChannel.MethodCallHandler {
    private static UserInfoAsynPlugin userInfoAsynPlugin;
    public MethodChannel methodChannel;

    public static UserInfoAsynPlugin getInstance(){
        if(userInfoAsynPlugin != null){
            return userInfoAsynPlugin;
        }
        userInfoAsynPlugin = new UserInfoAsynPlugin();
        return userInfoAsynPlugin;
    }

    /**
     * Works on the static instance, so getInstance must have run first.
     */
    public static void registerWith(FlutterView flutterView){
        userInfoAsynPlugin.methodChannel = new MethodChannel(flutterView, OleConsts.CHANNEL_USER_ASYNC);
        userInfoAsynPlugin.methodChannel.setMethodCallHandler(userInfoAsynPlugin);
    }

    /**
     * Logged in, the map holds the stored account, password and isid plus user id, nickname and
     * city; missing user info gives empty id and nickname, and an empty city falls back to a fixed
     * default city name. Logged out, every one of those fields is an empty string. shareUrl is
     * added in both cases, empty when not stored.
     */
    public void asynUserInfo(boolean isLogin){
        Map resultMap  = new HashMap();
        if(isLogin){
            resultMap.put("account", PreferencesUtils.getInstance().getString("account_key"));
            resultMap.put("password",PreferencesUtils.getInstance().getString("pwd_key"));
            resultMap.put("uid", UserInfoManager.getInstance().getUserInfo() != null?UserInfoManager.getInstance().getUserInfo().getUserId():"");
            resultMap.put("isid",PreferencesUtils.getInstance().getString("request_cookies_isid"));
            resultMap.put("city", TextUtils.isEmpty(BaseApplication.city)?"深圳市":BaseApplication.city);
            resultMap.put("cityId",TextUtils.isEmpty(BaseApplication.cityId)?"":BaseApplication.cityId);
            resultMap.put("nickname",UserInfoManager.getInstance().getUserInfo() != null?UserInfoManager.getInstance().getUserInfo().getNickname():"");
        }else {
            resultMap.put("account","");
            resultMap.put("password", "");
            resultMap.put("uid", "");
            resultMap.put("isid", "");
            resultMap.put("city","");
            resultMap.put("cityId", "");
            resultMap.put("nickname","");
        }

        resultMap.put("shareUrl", TextUtils.isEmpty(PreferencesUtils.getInstance().getString("shareUrl"))?"":PreferencesUtils.getInstance().getString("shareUrl"));

        // Before registerWith the channel is null and the push is skipped without error.
        if(methodChannel != null){
            methodChannel.invokeMethod(OleConsts.METHOD_USER_ASYNC,resultMap);
        }

    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if(methodCall.method.equals(OleConsts.METHOD_USER_ASYNC)){


            asynUserInfo(ToolUtils.isLoginStatus(BaseApplication.getInstance()));
        }
    }
}
