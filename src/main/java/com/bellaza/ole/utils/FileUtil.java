/*
 * Reads a text asset as UTF-8, line by line, into one string.
 */
package com.bellaza.ole.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读 assets 里的文本文件
 */
public class FileUtil {

    public static String readFileFromassets(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so every line, the last one included, ends
                // with a single '\n' in the result; "\r\n" becomes "\n".
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing or unreadable asset returns whatever was read so far, often "", rather
            // than throwing.
            Log.e("FileUtil", e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }
}
