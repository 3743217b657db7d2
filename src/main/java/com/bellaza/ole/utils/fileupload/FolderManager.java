package com.bellaza.ole.utils.fileupload;

import android.content.Context;
import android.os.Environment;

import com.bellaza.ole.BaseApplication;

import java.io.File;

/**
 * 应用自己的文件夹（无需存储权限）
 */
public class FolderManager {

    /**
     * 下载目录（安装包下载到这里）：优先外部存储上的应用目录，不可用时用内部存储；建不出来时返回 null
     */
    public static File getDownloadFolder() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return null;
        }
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(context.getFilesDir(), "download");
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        return folder;
    }
}
