package com.bellaza.ole.home.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.utils.OleCacheUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送接收: the push service hands the app its client id or a message (a JSON link, read by
 * OleLinkToBean.convertPushToLinkToBean); MainActivity binds the id and opens the message.
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.bellaza.ole.action.PUSH";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId)) {
            OleCacheUtils.savePushClientId(clientId);
            EventBus.getDefault().post("event_receive_clientid");
        }
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            BaseApplication.getInstance().pushContent = message;
            EventBus.getDefault().post("olepush");
        }
    }
}
