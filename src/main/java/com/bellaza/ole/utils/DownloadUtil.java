/*
 * Downloads a URL to a file on a new background thread, and reports progress, success or failure
 * to a listener. The single instance holds no download state. Each download call is independent
 * and cannot be cancelled. Every listener callback runs on the download thread, so UI work must be
 * posted to the main thread. A successful run reports percentages as they change, then 100, then
 * success.
 */
package com.bellaza.ole.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台线程下载文件，回调进度
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    private static DownloadUtil downloadUtil;

    /**
     * Lazy, synchronized singleton; the instance carries no fields.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
    }

    /**
     * 下载 url 到 saveDir/fileName
     */
    public void download(final String url, final String fileName, final String saveDir, final OnDownloadListener listener) {
        // Each call starts its own thread, with no limit on how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Only 2xx codes continue: 404 / 100 = 4 fails. The return still runs the
                    // finally block, which disconnects.
                    if (connection.getResponseCode() / 100 != 2) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // -1 when the server sends no length. In that case no percentages are reported
                    // during the copy, only the final 100.
                    long total = connection.getContentLength();
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        // The mkdirs result is not checked; if the folder is still missing,
                        // FileOutputStream throws, and the download is reported as failed.
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    in = connection.getInputStream();
                    // Replaces any existing file with the same name.
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The long math avoids overflow. Example: 8192 of 20000 bytes gives
                            // 40, and a repeated 40 is not reported again.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    out.flush();
                    // Covers unknown lengths and any run whose last change was below 100.
                    if (lastProgress != 100) {
                        listener.onDownloading(100);
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    Log.e("DownloadUtil", e.toString());
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
