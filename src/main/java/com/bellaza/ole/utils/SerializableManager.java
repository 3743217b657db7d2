/*
 * Java-serializes one object per file name under Context.getFilesDir and reads it back. Failures
 * are logged and returned as false or null, so callers treat null as "no cached value". Saving
 * overwrites any existing file of that name.
 */
package com.bellaza.ole.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化缓存到应用私有目录
 */
public class SerializableManager {

    private static File cacheFile(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    public static boolean saveSerializable(Context context, Object data, String fileName) {
        // A null object is refused, so a null result from reading never means that null was
        // stored.
        if (context == null || data == null) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(cacheFile(context, fileName)));
            out.writeObject(data);
            // The finally block still closes the stream after this successful return.
            out.flush();
            return true;
        } catch (Exception e) {
            Log.e("SerializableManager", e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static Object readSerializable(Context context, String fileName) {
        if (context == null) {
            return null;
        }
        File file = cacheFile(context, fileName);
        // A missing file returns null without logging.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (Exception e) {
            Log.e("SerializableManager", e.toString());
            return null;
        } finally {
            // If the ObjectInputStream constructor fails, for example on a bad stream header, in
            // stays null and the else branch closes the raw FileInputStream. Otherwise closing in
            // also closes fis.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 读出缓存的列表
     */
    public static Object readObjectForList(Context context, String fileName) {
        // Identical to readSerializable; the caller casts the result to its list type.
        return readSerializable(context, fileName);
    }
}
