/*
 * Posts a single notification through the system NotificationManager and picks the builder by SDK
 * level. On Android 8.0 and later, sendNotification first registers a high-importance channel and
 * builds with its ID; on earlier versions it uses the compat builder without a channel. Both paths
 * set title, text, icon, sound and vibration defaults, the click intent and auto-cancel, then
 * notify under a fixed ID.
 */
package com.bellaza.ole.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.bellaza.ole.R;

/**
 * 消息通知
 */
public class NotificationUtils extends ContextWrapper {
    private NotificationManager manager;
    /**
     * Channel ID shared by createNotificationChannel and getChannelNotification; on Android 8.0
     * and later a notification shows only in a channel registered under the same ID.
     */
    public static final String id = "OleChannel";//通道ID
    public static final String name = "OleChannel_notice";


    public NotificationUtils(Context context) {
        super(context);
    }

    /**
     * 创建一个通道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Called on every send; Android allows registering an ID that already exists and does not
        // create a second channel.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }


    /*
    getSystemService()获取系统级服务，返回NotificationManager的实例，用于对通知进行管理
     */
    private NotificationManager getManager() {
        // Looks up the service once and caches it in manager for later calls.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 创建通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content, PendingIntent resultPendingIntent) {
        return new Notification.Builder(getApplicationContext(), NotificationUtils.id)
                .setContentTitle(title)//设置大标题
                .setContentText(content)//设置通知的小内容
                .setSmallIcon(R.drawable.logo_ole)//设置通知的小图标,只能用alpha图层的图标进行设置
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(resultPendingIntent)//设置通知的点击事件
                .setAutoCancel(true);//设置点击后取消Notification
    }

    /**
     * 创建通知（25的版本）
     */
    public NotificationCompat.Builder getNotification_25(String title, String content, PendingIntent resultPendingIntent) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)//设置大标题
                .setContentText(content)//设置通知的小内容
                .setSmallIcon(R.drawable.logo_ole)//设置通知的小图标,只能用alpha图层的图标进行设置
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(resultPendingIntent)//设置通知的点击事件
                .setAutoCancel(true);//设置点击后取消Notification
    }

    /**
     * 发送通知
     */
    public void sendNotification(String title, String content, PendingIntent resultPendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();

            Notification.Builder builder = getChannelNotification(title, content, resultPendingIntent);
            Notification notification = builder.build();
            // The fixed ID 3 means each new notification replaces the one this class posted
            // before, instead of stacking.
            getManager().notify(3, notification);
        } else {
            NotificationCompat.Builder builder = getNotification_25(title, content, resultPendingIntent);
            Notification notification = builder.build();
            getManager().notify(3, notification);
        }
    }


}
