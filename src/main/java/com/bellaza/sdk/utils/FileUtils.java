/*
 * Returns a file's length in bytes, or 0 for a null path or a path that does not exist.
 */
package com.bellaza.sdk.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long fileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }
}
