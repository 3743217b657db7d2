/*
 * Invite-friends screen. On creation it wires the title and button clicks, then requests the
 * member's invitation data and loads the returned images into the page. The response fills
 * sharePicUrl and defaultThumbUrl, which the later save and share actions read; until it arrives
 * those fields hold empty strings. The create-share button opens a share panel whose four platform
 * buttons call share() with an index. The save button asks for storage permissions, downloads
 * sharePicUrl as a bitmap and writes it to the gallery on an IO thread. A progress dialog covers
 * both the request and the save and is closed from their callbacks.
 */
package com.bellaza.ole.invitation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invitation.model.InvitationInfoResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.PermissionUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友页
 */

public class InvitationActivity extends BaseActivity {

    /**
     * Request code passed to PermissionUtils for the storage permissions the save button needs.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 20;

    @BindView(R.id.bt_create_share)
    RelativeLayout bt_create_share;
    @BindView(R.id.bt_save_pic)
    LinearLayout bt_save_pic;
    @BindView(R.id.bt_share_wx)
    LinearLayout bt_share_wx;
    @BindView(R.id.bt_share_pyq)
    LinearLayout bt_share_pyq;
    @BindView(R.id.bt_share_wb)
    LinearLayout bt_share_wb;
    @BindView(R.id.bt_share_qq)
    LinearLayout bt_share_qq;
    @BindView(R.id.ll_mask)
    LinearLayout ll_mask;
    @BindView(R.id.rl_share_area)
    RelativeLayout rl_share_area;
    @BindView(R.id.im_qr_code)
    ImageView im_qr_code;
    @BindView(R.id.img_activity)
    ImageView img_activity;
    @BindView(R.id.img_activity_bg)
    ImageView img_activity_bg;
    @BindView(R.id.rl_activity_bg)
    RelativeLayout rl_activity_bg;
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.img_invitation_bg)
    ImageView img_invitation_bg;

    /**
     * Set from getQrCodeUserImage(). The save button downloads this image, and share() prefers it
     * when StringUtils.isUrl accepts it.
     */
    private String sharePicUrl = "";

    /**
     * Set from getPopupImage(). share() falls back to it when sharePicUrl is empty or fails the
     * URL check.
     */
    private String defaultThumbUrl = "";

    /**
     * Added as text only when sharing to Sina Weibo.
     */
    private String shareTitle = "邀请好友";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields before any of the listeners below touches them.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("邀请好友");
        // Turns the title bar view title_iv_1 into a text button that opens
        // InvitationListActivity.
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("邀请记录");
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvitationActivity.this,InvitationListActivity.class));
            }
        });
        // Cancel and create-share only hide or show the share panel; neither one loads anything.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_share_area.setVisibility(View.GONE);
            }
        });
        bt_create_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_share_area.setVisibility(View.VISIBLE);
            }
        });
        // share() maps indices 0 to 3 to WeChat, WeChat Moments, Sina Weibo and QQ.
        bt_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(0);
            }
        });
        bt_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });
        bt_share_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(2);
            }
        });
        bt_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(3);
            }
        });
        bt_save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opened here is closed after the save result, on a failed picture load
                // and in the denied branch.
                showProgressDialog(R.string.loading);
                // Asks for write and read external storage together; the download and save run
                // only when both are granted.
                PermissionUtils.requestPermissions(InvitationActivity.this, REQUEST_WRITE_EXTERNAL_STORAGE,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Downloads sharePicUrl, the value the invitation response set, as a
                        // Bitmap so it can be written to a file.
                        Glide.with(InvitationActivity.this)
                                .load(sharePicUrl)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        dismissProgressDialog();
                                        Toast.makeText(InvitationActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            //保存图片
                                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                                    // Runs on the IO scheduler chosen below. The file
                                                    // name is the current time in milliseconds plus
                                                    // .jpg, so saves made at different milliseconds get
                                                    // different names.
                                                    e.onNext(ImageUtils.saveImageToGallery(InvitationActivity.this, resource, System.currentTimeMillis()+".jpg"));
                                                }
                                            }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            // Runs on the main thread, so the dialog and toast
                                                            // can be touched here. The Boolean from
                                                            // saveImageToGallery picks the success or the
                                                            // failure message.
                                                            dismissProgressDialog();
                                                            if(aBoolean){
                                                                Toast.makeText(InvitationActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                                            }else{
                                                                Toast.makeText(InvitationActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                                                            }

                                                        }
                                                    });
                                    }
                                });
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        // Closes the dialog opened before the permission request, without showing
                        // any message.
                        dismissProgressDialog();
                    }
                });
            }
        });

        // Runs after every listener is set, so the data is requested once per onCreate.
        getInvitationInfo();
    }

    private void getInvitationInfo() {
        // Closed in onFailed and onEnd; onSuccess does not close it itself.
        showProgressDialog(R.string.loading);

        // Capacity 1 for the single userId entry.
        Map<String, Object> params = new HashMap<>(1);
        params.put("userId",MemberUtils.fetchMemberId());

        ServiceManger.getInstance().getInvitationInfo(params, new BaseRequestCallback<InvitationInfoResponse>(){

            @Override
            public void onSuccess(InvitationInfoResponse invitationInfoResponse) {
                // Without RETURN_DATA nothing is loaded, and both URL fields keep their previous
                // values.
                if(invitationInfoResponse.getRETURN_DATA() == null){
                    return;
                }
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getActivityImage())){
                    Glide.with(InvitationActivity.this)
                            .load(invitationInfoResponse.getRETURN_DATA().getActivityImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Sizes the view to the full device width while keeping the
                                    // image's aspect ratio, using integer math. For example, a
                                    // 600x400 image on a 1080-wide device gives 1080*400/600 =
                                    // 720. The cast assumes the view's parent is a RelativeLayout.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_activity.getLayoutParams();
                                    params.width = BaseApplication.getDeviceWidth();
                                    params.height = BaseApplication.getDeviceWidth() * resource.getHeight() / resource.getWidth();
                                    img_activity.setLayoutParams(params);
                                    // The first load only supplies the bitmap's size; this second
                                    // load puts the same URL into the resized view.
                                    Glide.with(InvitationActivity.this)
                                            .load(invitationInfoResponse.getRETURN_DATA().getActivityImage())
                                            .into(img_activity);
                                }
                            });
                }
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getQrCodeImage())){
                    Glide.with(InvitationActivity.this)
                            .load(invitationInfoResponse.getRETURN_DATA().getQrCodeImage())
                            .into(im_qr_code);
                }
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getQrCodeUserImage())){
                    // Replaced only when the field is non-empty, so an empty field keeps the
                    // earlier or initial value.
                    sharePicUrl = invitationInfoResponse.getRETURN_DATA().getQrCodeUserImage();
                }
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getPopupImage())){
                    defaultThumbUrl = invitationInfoResponse.getRETURN_DATA().getPopupImage();
                }
                //活动背景图
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getActivityBackImage())){
                    Glide.with(InvitationActivity.this)
                            .load(invitationInfoResponse.getRETURN_DATA().getActivityBackImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Uses the same width-and-ratio sizing as the activity image,
                                    // this time for the background view.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_activity_bg.getLayoutParams();
                                    params.width = BaseApplication.getDeviceWidth();
                                    params.height = BaseApplication.getDeviceWidth() * resource.getHeight() / resource.getWidth();
                                    img_activity_bg.setLayoutParams(params);
                                    Glide.with(InvitationActivity.this)
                                            .load(invitationInfoResponse.getRETURN_DATA().getActivityBackImage())
                                            .into(img_activity_bg);
                                }
                            });
                }
                //邀请头像
                if(!TextUtils.isEmpty(invitationInfoResponse.getRETURN_DATA().getQrCodeUserImage())){
                    // The bitmap from this request is not drawn itself; it only starts a second
                    // load of the same URL into img_invitation_bg.
                    Glide.with(InvitationActivity.this)
                            .load(invitationInfoResponse.getRETURN_DATA().getQrCodeUserImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Glide.with(InvitationActivity.this)
                                            .load(invitationInfoResponse.getRETURN_DATA().getQrCodeUserImage())
                                            .into(img_invitation_bg);
                                }
                            });
                }

            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // A failed request closes the dialog here as well as in onEnd.
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's Disposable through BaseActivity's addDisposable.
                addDisposable(d);
            }
        });
    }

    /**
     * Maps the index from the four buttons to a platform, picks the image and starts the share;
     * any other index falls back to WeChat.
     */
    private void share(int sharePlatform) {


        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Hides the share panel as soon as sharing starts; errors and cancels show
                // nothing.
                rl_share_area.setVisibility(View.GONE);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(InvitationActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };

        SHARE_MEDIA platform;

        if(sharePlatform == 0){
            platform = SHARE_MEDIA.WEIXIN;
        }else if(sharePlatform == 1){
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if(sharePlatform == 2){
            platform = SHARE_MEDIA.SINA;
        }else if(sharePlatform == 3){
            platform = SHARE_MEDIA.QQ;
        }else{
            platform = SHARE_MEDIA.WEIXIN;
        }

        //图片
        UMImage image = null;
        // sharePicUrl is used only when it is non-empty and passes StringUtils.isUrl; otherwise
        // the image is built from defaultThumbUrl.
        if (!TextUtils.isEmpty(sharePicUrl) && StringUtils.isUrl(sharePicUrl)) {
            image = new UMImage(InvitationActivity.this, sharePicUrl);
        }
        if (image == null) {
            image = new UMImage(InvitationActivity.this, defaultThumbUrl);
        }

        // Only Sina Weibo gets shareTitle as text; the other platforms receive the image alone.
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(InvitationActivity.this).withMedia(image)
                    .withText(shareTitle == null ? "" : shareTitle)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } else {
            new ShareAction(InvitationActivity.this).withMedia(image)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_layout;
    }
}
