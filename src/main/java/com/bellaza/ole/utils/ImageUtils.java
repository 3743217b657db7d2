/*
 * Bitmap helpers: building a CODE_128 barcode with ZXing, saving to a PNG file, saving a JPEG into
 * the shared Pictures collection through MediaStore, and greying a whole view. Bad input gives
 * null or false rather than an exception. The two save methods only report whether writing
 * succeeded.
 */
package com.bellaza.ole.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片：条形码生成、保存、置灰
 */
public class ImageUtils {

    /**
     * 生成 CODE_128 一维码
     */
    public static Bitmap createOneDCode(String content, int width, int height) {
        // Null or empty content, or a non-positive size, returns null before ZXing is called.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // ZXing may return a matrix wider than requested when the code needs more modules, so
            // the loops below use the matrix's own size.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are row-major, index y * w + x: set modules become opaque black, all
                    // others opaque white.
                    pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e("ImageUtils", e.toString());
            return null;
        }
    }

    /**
     * 保存为 PNG 文件
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // The mkdirs result is unchecked; a missing folder surfaces as an IOException from
        // FileOutputStream.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect. True is returned once the
            // stream is flushed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e("ImageUtils", e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 皮肤开关为 "Y" 时整块视图置灰，否则恢复
     */
    public static void setGreyStyle(View view, String isGrey) {
        if (view == null) {
            return;
        }
        // Only the exact string "Y" greys the view; null or anything else restores it.
        if ("Y".equals(isGrey)) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every color to grey.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            // The paint is applied when the hardware layer is drawn, so the filter covers the view
            // and all its children.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Also clears any layer type set on the view elsewhere.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * 保存到系统相册（Pictures 目录）
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from API 29.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // Creates the gallery entry first; insert returns null when the resolver refuses it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            // Returns the result of compress, so an encoding failure gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("ImageUtils", e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
