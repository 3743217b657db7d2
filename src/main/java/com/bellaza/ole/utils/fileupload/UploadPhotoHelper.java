package com.bellaza.ole.utils.fileupload;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PermissionUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.PhotoPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选图上传：getPermission 申请相机权限后弹出“拍照 / 从相册选择 / 取消”。
 * 结果都回到页面的 onActivityResult：相册 32（data.getData() 为所选图片），拍照 4369（图片在
 * getCapturePhotoHelper().getPhoto()），裁剪 69（startPhotoZoom 的结果在 getPhoto()）
 */
public class UploadPhotoHelper {

    public static final int REQUEST_CODE_ALBUM = 32;
    public static final int REQUEST_CODE_CAMERA = 4369;
    public static final int REQUEST_CODE_CROP = 69;
    private static final int REQUEST_CODE_PERMISSION = 4370;
    private static final String FILE_PROVIDER_AUTHORITY = "com.bellaza.ole.fileProvider";

    private final Activity mActivity;
    private final CapturePhotoHelper mCapturePhotoHelper;
    /** 裁剪结果，文件名固定，页面重建后仍能找到 */
    private final File mPhoto;
    private PhotoPopupWindow mPhotoPopupWindow;
    private PhotoPopupWindow.OnInnerDismisListener mInnerDismissListener;
    private BasePopupWindow.OnDismissListener mDismissListener;

    public UploadPhotoHelper(Activity activity) {
        mActivity = activity;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        mPhoto = new File(dir, "crop_photo.jpg");
        mCapturePhotoHelper = new CapturePhotoHelper(activity, new File(dir, "capture_photo.jpg"));
    }

    public File getPhoto() {
        return mPhoto;
    }

    public CapturePhotoHelper getCapturePhotoHelper() {
        return mCapturePhotoHelper;
    }

    public void setOnInnerDismissListener(PhotoPopupWindow.OnInnerDismisListener listener) {
        mInnerDismissListener = listener;
        if (mPhotoPopupWindow != null) {
            mPhotoPopupWindow.setOnInnerDismisListener(listener);
        }
    }

    public void setOnDismissListener(BasePopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
        if (mPhotoPopupWindow != null) {
            mPhotoPopupWindow.setOnDismissListener(listener);
        }
    }

    /**
     * 申请相机权限，然后弹出选图方式；没有相机权限时仍可从相册选
     */
    public void getPermission() {
        PermissionUtils.requestPermissions(mActivity, REQUEST_CODE_PERMISSION, new String[]{Manifest.permission.CAMERA},
                new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPhotoPopupWindow(true);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        showPhotoPopupWindow(false);
                    }
                });
    }

    private void showPhotoPopupWindow(final boolean cameraAllowed) {
        if (mActivity.isFinishing()) {
            return;
        }
        mPhotoPopupWindow = new PhotoPopupWindow(mActivity, new PhotoPopupWindow.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto() {
                if (cameraAllowed) {
                    mCapturePhotoHelper.capture();
                } else {
                    ToastUtil.showToast("请在设置中允许使用相机");
                }
            }

            @Override
            public void onPickPhoto() {
                pickFromAlbum();
            }
        });
        mPhotoPopupWindow.setOnInnerDismisListener(mInnerDismissListener);
        mPhotoPopupWindow.setOnDismissListener(mDismissListener);
        mPhotoPopupWindow.showPopupWindow();
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可用的相册");
        }
    }

    /**
     * 按 aspectX:aspectY 从图片中间裁出最大的一块，缩放到 outputX x outputY 存入 getPhoto()，
     * 完成后以请求码 69 回到页面的 onActivityResult（失败时 getPhoto() 不存在）
     */
    public void startPhotoZoom(final Uri uri, final float aspectX, final float aspectY, final int outputX, final int outputY) {
        if (uri == null) {
            return;
        }
        final PendingIntent result = mActivity.createPendingResult(REQUEST_CODE_CROP, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cropped = crop(uri, aspectX, aspectY, outputX, outputY);
                try {
                    result.send(cropped ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                } catch (PendingIntent.CanceledException e) {
                    Log.e("UploadPhotoHelper", "crop result not delivered");
                }
            }
        }, "photo-crop").start();
    }

    private boolean crop(Uri uri, float aspectX, float aspectY, int outputX, int outputY) {
        mPhoto.delete();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || aspectX <= 0 || aspectY <= 0 || outputX <= 0 || outputY <= 0) {
            return false;
        }
        // 裁剪区域：宽高比 aspectX:aspectY 的最大居中矩形
        int cropWidth = bounds.outWidth;
        int cropHeight = Math.round(cropWidth * aspectY / aspectX);
        if (cropHeight > bounds.outHeight) {
            cropHeight = bounds.outHeight;
            cropWidth = Math.round(cropHeight * aspectX / aspectY);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (cropWidth / (options.inSampleSize * 2) >= outputX && cropHeight / (options.inSampleSize * 2) >= outputY) {
            options.inSampleSize *= 2;
        }
        Bitmap source = decode(uri, options);
        if (source == null) {
            return false;
        }
        int scale = options.inSampleSize;
        int width = Math.min(cropWidth / scale, source.getWidth());
        int height = Math.min(cropHeight / scale, source.getHeight());
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        Bitmap output = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(output).drawBitmap(source, new Rect(left, top, left + width, top + height),
                new Rect(0, 0, outputX, outputY), new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        OutputStream os = null;
        try {
            os = new FileOutputStream(mPhoto);
            return output.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        } finally {
            output.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = mActivity.getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 拍照：照片写入固定文件，拍完以请求码 4369 回到页面，用 getPhoto() 取
     */
    public static class CapturePhotoHelper {

        private final Activity mActivity;
        private final File mPhoto;

        CapturePhotoHelper(Activity activity, File photo) {
            mActivity = activity;
            mPhoto = photo;
        }

        public File getPhoto() {
            return mPhoto;
        }

        void capture() {
            mPhoto.delete();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                output = FileProvider.getUriForFile(mActivity, FILE_PROVIDER_AUTHORITY, mPhoto);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                output = Uri.fromFile(mPhoto);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            try {
                mActivity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast("没有可用的相机");
            }
        }
    }
}
