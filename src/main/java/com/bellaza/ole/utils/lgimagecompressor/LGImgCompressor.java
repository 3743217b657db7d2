package com.bellaza.ole.utils.lgimagecompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * 图片压缩：按拍摄方向摆正，缩到不超过给定宽高（横图时宽高对调），再降低 JPEG 质量直到不超过给定大小
 */
public class LGImgCompressor {

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;

    private static final int MIN_QUALITY = 10;

    private final Context context;

    public LGImgCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 压缩一张图片；结果文件放在缓存目录，失败时 status 为 STATUS_FAILED、outPath 为 null
     */
    public CompressResult compress(CompressServiceParam param) {
        CompressResult result = new CompressResult();
        result.setSrcPath(param.getSrcImageUri());
        result.setStatus(STATUS_FAILED);
        String srcPath = param.getSrcImageUri();
        if (srcPath == null || !new File(srcPath).isFile()) {
            return result;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return result;
        }
        int degree = readDegree(srcPath);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (degree == 90 || degree == 270) {
            width = bounds.outHeight;
            height = bounds.outWidth;
        }
        int maxWidth = param.getOutWidth() > 0 ? param.getOutWidth() : width;
        int maxHeight = param.getOutHeight() > 0 ? param.getOutHeight() : height;
        if (width > height && maxWidth < maxHeight) {
            int swap = maxWidth;
            maxWidth = maxHeight;
            maxHeight = swap;
        }
        float ratio = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= width * ratio && height / (options.inSampleSize * 2) >= height * ratio) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return result;
        }
        Matrix matrix = new Matrix();
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        int rotatedWidth = degree == 90 || degree == 270 ? bitmap.getHeight() : bitmap.getWidth();
        float scale = Math.min(1f, (width * ratio) / rotatedWidth);
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        long maxBytes = param.getMaxFileSize() > 0 ? param.getMaxFileSize() * 1024L : Long.MAX_VALUE;
        while (bytes.size() > maxBytes && quality > MIN_QUALITY) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "compressed_" + System.currentTimeMillis() + "_" + new File(srcPath).getName().hashCode() + ".jpg");
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(out);
            bytes.writeTo(os);
            result.setOutPath(out.getAbsolutePath());
            result.setStatus(STATUS_SUCCESS);
        } catch (IOException e) {
            out.delete();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 一张图片的压缩结果：status 为 0 表示成功，outPath 为压缩后的文件
     */
    public static class CompressResult implements Serializable {

        private static final long serialVersionUID = 1L;

        private int status;
        private String srcPath;
        private String outPath;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSrcPath() {
            return srcPath;
        }

        public void setSrcPath(String srcPath) {
            this.srcPath = srcPath;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }
    }
}
