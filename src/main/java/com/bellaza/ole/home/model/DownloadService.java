/*
 * Downloads an update APK inside an IntentService and then opens the system installer for it.
 * startDownload puts a VersionInfoEntity.AndroidInfo into the intent, and onHandleIntent reads it
 * back on the service's worker thread. onHandleIntent builds the file name from the app_name
 * string, a V and the version, empties the download folder, and starts a download through
 * DownloadUtil. The androidInfo field carries the version from onHandleIntent to the download
 * callbacks. When the download succeeds, gotoInstall launches the installer; on API 26 and up
 * without install permission, it posts "goSetting" on EventBus instead.
 */
package com.bellaza.ole.home.model;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.bellaza.ole.R;
import com.bellaza.ole.utils.DownloadUtil;
import com.bellaza.ole.utils.fileupload.FolderManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 下载版本的service
 */

public class DownloadService extends IntentService {
    /**
     * Used together with notification id 3 in notify and cancel; both the tag and the id must
     * match for cancel to remove the notification.
     */
    public static final String NOTIFICATION_TAG = "download";
    /**
     * Set in onHandleIntent before any download starts; the download methods and their callbacks
     * read it from here rather than taking it as a parameter.
     */
    private VersionInfoEntity.AndroidInfo androidInfo;

    public DownloadService() {
        // The name passed here labels the IntentService worker thread.
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Each early return leaves nothing to do, and IntentService stops itself once all queued
        // intents are handled. A missing intent, extra or folder therefore ends quietly, with no
        // toast.
        if (intent == null) {
            return;
        }
        androidInfo = (VersionInfoEntity.AndroidInfo) intent.getSerializableExtra("androidInfo");
        if (androidInfo == null) {
            return;
        }

        // getDownloadFolder is called again on the next line, so this check relies on it returning
        // a non-null folder both times.
        if (FolderManager.getDownloadFolder() == null) {
            return;
        }

        String downloadPath = FolderManager.getDownloadFolder().getPath();
        // For example, if app_name resolves to X and getVer returns 3.2, the file is XV3.2.apk.
        // getPendingIntent and gotoInstall rebuild this name the same way, so all three must stay
        // identical or the installer is pointed at a file that is not there.
        String downloadFileName = getString(R.string.app_name) + "V" + androidInfo.getVer() + ".apk";

        //开始下载
        clearFile(downloadPath);

        // clearFile has already run, so the folder holds only this download. This is the silent
        // path, which shows a toast but no progress notification.
        downloadBackGround(downloadPath, downloadFileName);
    }

    /**
     * 显示进度后台更新
     *
     * @param downloadPath
     * @param downloadFileName
     */
    private void downloadProgress(final String downloadPath, String downloadFileName) {
        showToast("正在下载,请耐心等待");
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        Notification.Builder builder2;
        // Notification channels exist only from API 26; below that, the NotificationCompat builder
        // is used without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "OleDowloadChannel";
            String CHANNEL_NAME = "OleDowloadChannel_Name";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);

            builder2 = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setContentTitle("Ole lifeStyle")
                    .setContentText("下载更新")
                    .setSmallIcon(R.drawable.logo_ole)
                    .setProgress(100, 0, false)
                    .setAutoCancel(true);
            DownloadUtil.get().download(androidInfo.getDownUrl(), downloadFileName, downloadPath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LogUtil.e("下载完成");
                    DownloadService.this.stopForeground(true);
                    cancleNotification(manager);
                    gotoInstall(downloadPath, androidInfo);

                }

                @Override
                public void onDownloading(int progress) {
                    LogUtil.e("下载进度" + progress);
                    // At 100 the text changes and tapping the notification opens the installer
                    // through getPendingIntent, so the APK can still be installed from there.
                    if (progress == 100) {
                        builder2.setContentText("下载完成").setContentIntent(getPendingIntent(downloadPath, androidInfo));
                    }
                    builder2.setProgress(100, progress, false);
                    Notification notification = builder2.build();
                    manager.notify(NOTIFICATION_TAG, 3, notification);
                    DownloadService.this.startForeground(3, builder2.build());

                }

                @Override
                public void onDownloadFailed() {
                    LogUtil.e("下载失败");
                    DownloadService.this.stopForeground(true);
                }
            });
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setContentTitle("Ole lifeStyle")
                    .setContentText("下载更新")
                    .setSmallIcon(R.drawable.logo_ole)
                    .setProgress(100, 0, false)
                    .setAutoCancel(true);
            DownloadUtil.get().download(androidInfo.getDownUrl(), downloadFileName, downloadPath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LogUtil.e("下载完成");
                    DownloadService.this.stopForeground(true);
                    cancleNotification(manager);
                    gotoInstall(downloadPath, androidInfo);

                }

                @Override
                public void onDownloading(int progress) {
                    LogUtil.e("下载进度" + progress);
                    if (progress == 100) {
                        builder.setContentText("下载完成").setContentIntent(getPendingIntent(downloadPath, androidInfo));
                    }
                    builder.setProgress(100, progress, false);
                    Notification notification = builder.build();
                    manager.notify(3, notification);
                    DownloadService.this.startForeground(3, notification);

                }

                @Override
                public void onDownloadFailed() {
                    LogUtil.e("下载失败");
                    DownloadService.this.stopForeground(true);
                }
            });
        }

    }

    public void showToast(String txt) {
        if (txt == null) {
            Log.e("DownloadService", "call method showToast, text is null.");
            return;
        }
        // Toasts need a Looper thread and onHandleIntent runs on a worker thread, so the toast is
        // posted to the main looper. A null text is logged and nothing is shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DownloadService.this, txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 后台静默更新
     *
     * @param downloadPath
     * @param downloadFileName
     */
    private void downloadBackGround(final String downloadPath, String downloadFileName) {
        showToast("后台静默升级中,请耐心等待");
        // Progress and failure are only logged on this path; the user sees the starting toast and,
        // on success, the installer.
        DownloadUtil.get().download(androidInfo.getDownUrl(), downloadFileName, downloadPath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                LogUtil.e("下载完成");
                gotoInstall(downloadPath, androidInfo);
            }

            @Override
            public void onDownloading(int progress) {
                LogUtil.e("正在下载");
            }

            @Override
            public void onDownloadFailed() {
                LogUtil.e("下载失败");

            }
        });
    }


    private PendingIntent getPendingIntent(String downloadPath, VersionInfoEntity.AndroidInfo androidInfo) {
        String fileName = getResources().getString(R.string.app_name) + "V" + androidInfo.getVer() + ".apk";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(downloadPath + File.separator + fileName);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(DownloadService.this, "com.bellaza.ole.fileProvider", file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls update one PendingIntent
        // and replace its contents, rather than adding new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private void gotoInstall(String downloadPath, VersionInfoEntity.AndroidInfo androidInfo) {
        String fileName = getResources().getString(R.string.app_name) + "V" + androidInfo.getVer() + ".apk";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(downloadPath + File.separator + fileName);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(DownloadService.this, "com.bellaza.ole.fileProvider", file);
            // From API 26 the app needs permission to install packages. Without it, nothing is
            // launched and the String "goSetting" is posted to EventBus subscribers of String
            // events; any response to it depends on those subscribers.
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    EventBus.getDefault().post("goSetting");
                    return;
                }

            }
        }else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Removes only a notification that was posted with NOTIFICATION_TAG and id 3.
     */
    private void cancleNotification(NotificationManager manager) {
        manager.cancel(NOTIFICATION_TAG, 3);
    }

    /**
     * Deletes each direct entry of the folder; File.delete removes only files and empty
     * directories, so a non-empty subdirectory stays. A missing or empty folder returns at once.
     */
    private void clearFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File f : files) {
            f.delete();
        }
    }

    /**
     * Entry point for callers. The extra key "androidInfo" must match the key that onHandleIntent
     * reads with getSerializableExtra.
     */
    public static void startDownload(Context context, VersionInfoEntity.AndroidInfo androidInfo) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("androidInfo", androidInfo);
        context.startService(intent);
    }
}
