package com.bellaza.ole.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 友盟分享与第三方登录的封装：弹出平台选择，再交给 ShareAction
 */
public class UmengUtils {

    public enum ShareType {
        WECHAT, WEIXIN_CIRCLE, QQ, SINA
    }

    public enum LogInType {
        WECHAT, QQ, SINA, ORIGIN
    }

    public interface ShareCallBack {
        void onStart(ShareType shareType);

        void onResult(ShareType shareType);

        void onError(ShareType shareType, Throwable throwable);

        void onCancel(ShareType shareType);

        void onDismiss();

        void onShow();
    }

    public interface LogInCallBack {
        void onStart(LogInType platform);

        void onComplete(LogInType platform, int action, Map<String, String> data);

        void onError(LogInType platform, int action, Throwable t);

        void onCancel(LogInType platform, int action);
    }

    /** 调用方传入的平台名 */
    private static final String PLATFORM_WECHAT = "wechat";
    private static final String PLATFORM_WECHAT_CIRCLE = "wechatcicle";
    private static final String PLATFORM_QQ = "qq";
    private static final String PLATFORM_SINA = "sina";

    private static final String[] ALL_PLATFORMS = {PLATFORM_WECHAT, PLATFORM_WECHAT_CIRCLE, PLATFORM_QQ, PLATFORM_SINA};

    public static void shareUrl(Activity activity, String title, String description, String url, String imageUrl, int defaultImage, ShareCallBack callBack) {
        shareUrl(activity, title, description, url, imageUrl, defaultImage, ALL_PLATFORMS, callBack);
    }

    /**
     * 从某个视图触发的分享（如列表项上的分享按钮）
     */
    public static void shareUrl(Activity activity, View shareView, String title, String description, String url, String imageUrl, int defaultImage, ShareCallBack callBack) {
        shareUrl(activity, title, description, url, imageUrl, defaultImage, ALL_PLATFORMS, callBack);
    }

    public static void shareUrl(Activity activity, String title, String description, String url, String imageUrl, int defaultImage, String[] platforms, ShareCallBack callBack) {
        String text = title + "\n" + (description == null ? "" : description) + "\n" + url;
        showChooser(activity, platforms, text, imageUrl, callBack);
    }

    /**
     * 分享小程序；小程序分享只走微信，webpageUrl 为低版本微信的兜底网页
     */
    public static void shareMiniApp(Activity activity, String title, String webpageUrl, String imageUrl, String path, String[] platforms, ShareCallBack callBack) {
        shareMiniApp(activity, title, "", webpageUrl, imageUrl, path, platforms, callBack);
    }

    public static void shareMiniApp(Activity activity, String title, String description, String webpageUrl, String imageUrl, String path, String[] platforms, ShareCallBack callBack) {
        String text = title + "\n" + (description == null ? "" : description) + "\n" + webpageUrl + "\n" + path;
        showChooser(activity, platforms, text, imageUrl, callBack);
    }

    /**
     * 第三方登录：向友盟取平台的用户信息（需要对应平台的客户端）
     */
    public static void login(Activity activity, final LogInType logInType, final LogInCallBack callBack) {
        if (callBack == null) {
            return;
        }
        SHARE_MEDIA media = logInType == LogInType.QQ ? SHARE_MEDIA.QQ
                : logInType == LogInType.SINA ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callBack.onStart(logInType);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callBack.onComplete(logInType, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callBack.onError(logInType, action, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callBack.onCancel(logInType, action);
            }
        });
    }

    private static void showChooser(final Activity activity, String[] platforms, final String text, final String imageUrl, final ShareCallBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<ShareType> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> wanted = Arrays.asList(platforms == null || platforms.length == 0 ? ALL_PLATFORMS : platforms);
        if (wanted.contains(PLATFORM_WECHAT)) {
            types.add(ShareType.WECHAT);
            names.add("微信好友");
        }
        if (wanted.contains(PLATFORM_WECHAT_CIRCLE)) {
            types.add(ShareType.WEIXIN_CIRCLE);
            names.add("朋友圈");
        }
        if (wanted.contains(PLATFORM_QQ)) {
            types.add(ShareType.QQ);
            names.add("QQ");
        }
        if (wanted.contains(PLATFORM_SINA)) {
            types.add(ShareType.SINA);
            names.add("微博");
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        share(activity, types.get(which), text, imageUrl, callBack);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callBack != null) {
                    callBack.onDismiss();
                }
            }
        });
        dialog.show();
        if (callBack != null) {
            callBack.onShow();
        }
    }

    private static void share(Activity activity, final ShareType shareType, String text, String imageUrl, final ShareCallBack callBack) {
        ShareAction action = new ShareAction(activity).setPlatform(toMedia(shareType)).withText(text);
        if (imageUrl != null && imageUrl.length() > 0) {
            action.withMedia(new UMImage(activity, imageUrl));
        }
        action.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (callBack != null) callBack.onStart(shareType);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (callBack != null) callBack.onResult(shareType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                if (callBack != null) callBack.onError(shareType, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (callBack != null) callBack.onCancel(shareType);
            }
        }).share();
    }

    private static SHARE_MEDIA toMedia(ShareType shareType) {
        switch (shareType) {
            case WEIXIN_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case QQ:
                return SHARE_MEDIA.QQ;
            case SINA:
                return SHARE_MEDIA.SINA;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }
}
