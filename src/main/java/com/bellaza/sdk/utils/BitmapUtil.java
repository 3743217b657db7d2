/*
 * Shrinks an image file towards a target size. It reads the bounds without decoding pixels, picks
 * a power-of-two sample size, decodes at that size, and writes a JPEG named sampled_ plus the
 * original name in the same folder. A missing file, a failed decode, a failed compress or an I/O
 * error returns the input file instead of a new one.
 */
package com.bellaza.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放
 */
public class BitmapUtil {

    /**
     * 按目标宽高采样压缩图片，写到同目录下的新文件；失败时返回原文件
     */
    public static File decodeFileSampledToFile(File file, int reqWidth, int reqHeight) {
        if (file == null || !file.exists()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;
            // Doubles while half the image, divided by the next sample size, still covers the
            // target. For 4000x3000 to 1000x750: 2000/1 and 1500/1 pass giving 2, 2000/2 and
            // 1500/2 pass giving 4, then 1500/4 fails, so the decode is 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(file.getParentFile(), "sampled_" + file.getName());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                return file;
            }
            stream.flush();
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // The bitmap is never returned, so its pixel memory is released here on every path
            // after decoding.
            bitmap.recycle();
        }
    }
}
