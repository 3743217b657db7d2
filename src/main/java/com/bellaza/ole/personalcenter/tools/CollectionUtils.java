package com.bellaza.ole.personalcenter.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.personalcenter.model.CollectionResultData;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds goods or articles to the member's favourites. showCollectionDialog asks for a confirmation
 * naming the folder, sends the request, and reports the result to the listener set on this shared
 * instance (each setOnCollectionListener replaces the previous one). It also keeps the photo
 * helper and the picked image path for a folder cover, which the screens hand back from their
 * onActivityResult.
 */
public class CollectionUtils {

    public enum CollectionTypeEnum {
        GOODS_COLLECTION,
        INFORMATION_COLLECTION
    }

    public interface OnCollectionListener {
        /** Called when the favourite is stored; the two numbers are the praise and favourite counts the server reports (0 when it reports none). */
        void onCollection(int praiseCount, int collectionCount);

        void onFailed(String message);
    }

    private static final String SUCCESS_CODE = "S0A00000";
    /** addCommentOrLike action code for "add to favourites" (1 like, 2 unlike, 4 remove favourite). */
    private static final String ACTION_COLLECT = "3";

    private static CollectionUtils instance;

    private OnCollectionListener onCollectionListener;
    private UploadPhotoHelper uploadPhotoHelper;
    private String selectImgPath;

    private CollectionUtils() {
    }

    public static synchronized CollectionUtils getInstance() {
        if (instance == null) {
            instance = new CollectionUtils();
        }
        return instance;
    }

    public void setOnCollectionListener(OnCollectionListener listener) {
        this.onCollectionListener = listener;
    }

    /** Goods: collects every goods id of the list into the default goods folder. */
    public void showCollectionDialog(Context context, CollectionTypeEnum type, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            // The screens set their listener right after this call: the message waits for it on the main loop.
            new Handler(Looper.getMainLooper()).post(() -> notifyFailed("请选择要收藏的商品"));
            return;
        }
        showCollectionDialog(context, type, TextUtils.join(",", ids), "商品");
    }

    /** folderName names the folder the item goes into ("文章", "杂志", "商品"). */
    public void showCollectionDialog(Context context, final CollectionTypeEnum type, final String id, final String folderName) {
        if (context instanceof Activity) {
            uploadPhotoHelper = new UploadPhotoHelper((Activity) context);
        }
        new AlertDialog.Builder(context)
                .setMessage("收藏到「" + folderName + "」?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        collect(type, id, folderName);
                    }
                })
                .show();
    }

    private void collect(CollectionTypeEnum type, String id, String folderName) {
        Map<String, Object> params = new HashMap<>();
        BaseRequestCallback<CollectionResultData> callback = new BaseRequestCallback<CollectionResultData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CollectionResultData data) {
                if (data != null && TextUtils.equals(SUCCESS_CODE, data.getRETURN_CODE())) {
                    if (onCollectionListener != null) {
                        LikeBean.RETURNDATABean counts = data.getRETURN_DATA();
                        onCollectionListener.onCollection(counts == null ? 0 : counts.getLikes(), counts == null ? 0 : counts.getCollections());
                    }
                } else {
                    notifyFailed(data == null ? "收藏失败" : data.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                notifyFailed(message);
            }
        };
        if (type == CollectionTypeEnum.GOODS_COLLECTION) {
            params.put("objId", id);
            if (!TextUtils.isEmpty(selectImgPath)) {
                params.put("imgPath", selectImgPath);
                selectImgPath = null;
            }
            ServiceManger.getInstance().addGoodsFavorite(params, callback);
        } else {
            params.put("isComment", ACTION_COLLECT);
            params.put("articleId", id);
            params.put("articleFileName", folderName);
            ServiceManger.getInstance().addInformationFavorite(params, callback);
        }
    }

    private void notifyFailed(String message) {
        if (onCollectionListener != null) {
            onCollectionListener.onFailed(TextUtils.isEmpty(message) ? "收藏失败" : message);
        }
    }

    /** The photo helper of the screen that last opened the dialog (null before any dialog). */
    public UploadPhotoHelper getUploadPhotoHelper() {
        return uploadPhotoHelper;
    }

    /** Image chosen as the folder cover; sent with the next goods favourite. */
    public void setSelectImgPath(String selectImgPath) {
        this.selectImgPath = selectImgPath;
    }
}
