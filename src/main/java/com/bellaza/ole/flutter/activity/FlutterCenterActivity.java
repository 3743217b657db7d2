/*
 * Shows and edits the signed-in user's profile. onCreate fetches the profile into userInfo, and
 * setUpUserInfo draws it. Edits from the sex and birthday dialogs, and from child screens
 * returning through onActivityResult, change userInfo and call submitUserInfo. Every submit is
 * followed by a refetch, so the screen ends up showing the server's copy. Avatar photos go from
 * UploadPhotoHelper's results into uploadImage, and social account binding runs umengLogIn, then
 * logInBind. Every request registers its Disposable with addDisposable and drives the shared
 * progress dialog.
 */
package com.bellaza.ole.flutter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ImageListData;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.login.model.Info;
import com.bellaza.ole.login.model.LoginResultBean;
import com.bellaza.ole.personalcenter.activity.BindIdCardActivity;
import com.bellaza.ole.personalcenter.activity.BindMessageActivity;
import com.bellaza.ole.personalcenter.activity.EditNickNameActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.HottyActivity;
import com.bellaza.ole.personalcenter.model.SubmitUserInfoResponse;
import com.bellaza.ole.personalcenter.model.UserInfoResultBean;
import com.bellaza.ole.utils.DESEncryptUtil;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.timeseletor.TimeSelector;
import com.bellaza.sdk.utils.TextUtil;
import com.google.gson.Gson;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.arnx.jsonic.JSON;

import org.greenrobot.eventbus.EventBus;

/**
 * Every callback below reads and writes the single userInfo field, so whichever fetch or local
 * edit happens last decides what is shown and what is submitted.
 */
public class FlutterCenterActivity extends BaseActivity {

    @BindView(R.id.avatar_iv)
    ImageView avatar_iv;

    @BindView(R.id.nickname)
    TextView nickName_tv;

    @BindView(R.id.tellphone)
    TextView mobile_tv;

    @BindView(R.id.email_tv)
    TextView email_tv;

    @BindView(R.id.sex)
    TextView sex_tv;

    @BindView(R.id.brithday)
    TextView birthday_tv;

    @BindView(R.id.set_wxState)
    TextView tvWeiXinState;

    @BindView(R.id.set_wbState)
    TextView tvWeiBoState;

    @BindView(R.id.set_qqState)
    TextView tvQqState;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from the literal numeric codes that method also handles.
     */
    private final int EDIT_NICKNAME = 0x1001, EDIT_MOBILE = 0x1002, EDIT_ADDRESS = 0x1003, EDIT_HOTTY = 0x1004, EDIT_EMAIL = 0x1005;

    /**
     * Intent extra keys. NICK_NAME and HOTTYS both send the current value to the child screen and
     * read the edited value back, so the child screens must use the same keys.
     */
    private final String NICK_NAME = "nickname", HOTTYS = "hotty", EMAIL = "email", TITLE = "title";


    /**
     * Both are built on first use and then reused. Their listeners reach userInfo through the
     * activity, so they always act on the object that is current when they fire.
     */
    private RxDialog selectSexdialog;
    private TimeSelector birthdaySelector;

    /**
     * Starts as an empty UserInfo so the field itself is non-null before the first fetch returns.
     * getUserInfo replaces the whole object on success, so a local edit that has not been
     * submitted is lost on the next refetch.
     */
    UserInfoResultBean.UserInfo userInfo = new UserInfoResultBean().new UserInfo();

    private UploadPhotoHelper mUploadPhotoHelper;

    /**
     * The same page name is used for the start event in onResume, the end event in onPause, and
     * every click event, which lets them pair up.
     */
    private final String pageName = "pageview_personnal_data";

    @BindView(R.id.cancel_btn)
    LinearLayout cancel_btn;
    @BindView(R.id.set_emailState)
    TextView set_emailState;
    @BindView(R.id.hotty_tv)
    TextView hotty_tv;
    @BindView(R.id.tx_card_hint)
    TextView tx_card_hint;
    @BindView(R.id.tx_hotty_hint)
    TextView tx_hotty_hint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flutter_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        ButterKnife.bind(this);
        setBarTitle("个人资料");


        // The fetch is asynchronous and setUpUserInfo runs only in its success callback, so the
        // views show layout defaults until the response arrives.
        getUserInfo();
        mUploadPhotoHelper = new UploadPhotoHelper(this);

    }

    @Override
    protected void onResume() {

        super.onResume();
        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onPause() {

        super.onPause();
        OleStatService.onPageEnd(this, pageName);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Only the album branch checks resultCode. The other branches decide from data alone or
        // from whether the photo file exists.
        if (requestCode == EDIT_NICKNAME) {
            if (data != null) {
                Log.i("修改昵称来的");
                // An empty or missing nickname is ignored, so returning without the extra makes no
                // request and keeps the current name.
                if (!TextUtils.isEmpty(data.getStringExtra(NICK_NAME))) {

                    userInfo.setNickname(data.getStringExtra(NICK_NAME));
                    submitUserInfo();
                }
            }
        } else if (requestCode == EDIT_MOBILE || requestCode == EDIT_EMAIL) {
            // The child screen binds mobile or email on its own, so this screen only refetches
            // here and does not submit.
            getUserInfo();
        } else if (requestCode == EDIT_ADDRESS) {
            getUserInfo();
        } else if (requestCode == EDIT_HOTTY) {
            if (data != null) {
                // Unlike the nickname branch, this submits whenever data is non-null, without
                // checking whether the hotty extra is empty.
                userInfo.setHotty(data.getStringExtra(HOTTYS));
                submitUserInfo();
            }
        } else if (requestCode == 4369) {
            //相机
            File file = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
            // The captured file is passed on for cropping only if it exists, with the same
            // arguments the album branch uses, so camera and album images are cropped alike.
            if (file.exists()) {
                mUploadPhotoHelper.startPhotoZoom(Uri.fromFile(file), 1, 1, 690, 690);
            }
        } else if (requestCode == 32) {
            //相册
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                mUploadPhotoHelper.startPhotoZoom(uri, 1, 1, 690, 690);
            }

        } else if (requestCode == 69) {
            //裁剪头像
            if (mUploadPhotoHelper.getPhoto().exists()) {
                // A zero-length output file is deleted instead of uploaded. This means an empty
                // file is never sent and does not pass the existence check on a later result.
                if (FileUtils.fileSize(mUploadPhotoHelper.getPhoto().getPath()) > 0) {
                    String filePath = mUploadPhotoHelper.getPhoto().getPath();
                    File mFile = new File(filePath);
                    if (mFile.exists()) {
                        uploadImage(mFile);
                    }

                } else {
                    mUploadPhotoHelper.getPhoto().delete();
                }
            }
        } else if (requestCode == 30083) {
            //身份证绑定返回后刷新
            getUserInfo();
        }

        // This runs for every request code and redraws at once from the current userInfo. Branches
        // that started a request redraw again when it completes, and super runs last.
        setUpUserInfo();
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Avatar, nickname, gender, birthday, email, phone, address and interest log an OleStatService
     * click event before acting. Back, the three social binds, ID card and cancel do not.
     */
    @OnClick({R.id.title_back_layout, R.id.avatar_iv, R.id.nickname_rellayout, R.id.gender_rellayout, R.id.brithday_rellayout,
            R.id.bindemail_rellayout, R.id.tellphone_rellayout, R.id.address_rellayout, R.id.interest_rellayout, R.id.ll_bind_weixin,
            R.id.ll_bind_weibo, R.id.ll_bind_qq, R.id.id_card_rellayout, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.avatar_iv:
                //头像
                OleStatService.onEvent(mContext, pageName, "click_head", "点击头像");
                mUploadPhotoHelper.getPermission();
                break;
            case R.id.nickname_rellayout:
                //昵称
                OleStatService.onEvent(mContext, pageName, "click_name", "点击姓名");
                Intent intent = new Intent(this, EditNickNameActivity.class);
                intent.putExtra(NICK_NAME, userInfo.getNickname());
                startActivityForResultWithAnim(intent, EDIT_NICKNAME);
                break;
            case R.id.gender_rellayout:
                //性别
                OleStatService.onEvent(mContext, pageName, "click_gender", "点击性别");
                showSexDialog();
                break;
            case R.id.brithday_rellayout:
                //生日
                OleStatService.onEvent(mContext, pageName, "click_birth", "点击生日");
                showBirthdayDialog();
                break;
            case R.id.bindemail_rellayout:
                //邮箱
                OleStatService.onEvent(mContext, pageName, "click_mail", "点击绑定邮箱");
                Intent bindEmailIntent = new Intent(this, BindMessageActivity.class);
                bindEmailIntent.putExtra(EMAIL, userInfo.getEmail());
                bindEmailIntent.putExtra(TITLE, "绑定邮箱");
                bindEmailIntent.putExtra("type", "email");
                startActivityForResult(bindEmailIntent, EDIT_EMAIL);
                break;
            case R.id.tellphone_rellayout:
                //手机

                Log.i("电话");
                OleStatService.onEvent(mContext, pageName, "click_number", "点击绑定手机");

                // Any value that passes TelCheckUtil counts as already bound and blocks editing.
                // Any value that fails the check opens the bind screen, which receives no current
                // number, unlike the email screen.
                if (TelCheckUtil.isMobileNO(userInfo.getMobile())) {
                    //已绑定的手机号码不做修改
                    ToastUtil.showToast("已绑定的手机不能修改");
                    // Returning here skips the rest of the switch, so no intent is built.
                    return;
                }

                Intent bindMobileIntent = new Intent(this, BindMessageActivity.class);
                bindMobileIntent.putExtra(TITLE, "绑定手机");
                bindMobileIntent.putExtra("type", "mobile");
                startActivityForResult(bindMobileIntent, EDIT_MOBILE);
                break;
            case R.id.address_rellayout:
                //管理地址
                Log.i("地址");
                OleStatService.onEvent(mContext, pageName, "click_address", "点击收货地址");
                // Address management is opened without requesting a result, so nothing from it
                // reaches onActivityResult.
                startActivityWithAnim(new Intent(this, GoodsAddressActivity.class));
                break;
            case R.id.interest_rellayout:
                //兴趣
                OleStatService.onEvent(mContext, pageName, "click_interest", "点击兴趣爱好");
                Intent interestIntent = new Intent(this, HottyActivity.class);
                interestIntent.putExtra(HOTTYS, userInfo.getHotty());
                startActivityForResultWithAnim(interestIntent, EDIT_HOTTY);
                Log.i("兴趣");
                break;
            case R.id.ll_bind_weixin:
                //微信
                umengLogIn(UmengUtils.LogInType.WECHAT);
                break;
            case R.id.ll_bind_weibo:
                //微博
                umengLogIn(UmengUtils.LogInType.SINA);
                break;
            case R.id.ll_bind_qq:
                //qq
                umengLogIn(UmengUtils.LogInType.QQ);
                break;
            case R.id.id_card_rellayout:
                //身份证
                Intent intent1 = new Intent(this, BindIdCardActivity.class);
                // The literal 30083 is matched again in onActivityResult, so both places must
                // change together.
                startActivityForResultWithAnim(intent1, 30083);
                break;
            case R.id.cancel_btn:
                unsubscribe();
                break;
        }
    }

    /**
     * Only shows an informational dialog that points the user elsewhere. No request is made and no
     * state on this screen changes.
     */
    private void unsubscribe() {
        CustomDiaglog diaglog = new CustomDiaglog(mContext, "注销会员请到华润通APP\n进行操作");
        diaglog.setCancleHide();
        if (diaglog.isShowing()) {
            diaglog.dismiss();
        }
        diaglog.show();
    }

    //获取用户信息
    public void getUserInfo() {

        // On the success code, userInfo is replaced wholesale and the screen is redrawn. A
        // different code or a null body only shows a toast and leaves the previous userInfo and
        // views as they were.
        ServiceManger.getInstance().getUserInfo(new HashMap<>(), new BaseRequestCallback<UserInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(UserInfoResultBean bean) {
                if (bean != null) {
                    Log.e("用户个人资料获取：" + new Gson().toJson(bean));
                    // S0A00000 is the success code checked by every request on this screen.
                    if (bean.getRETURN_CODE().equals("S0A00000")) {
                        userInfo = bean.getRETURN_DATA();
                        setUpUserInfo();

                    } else {
                        ToastUtil.showToast("获取用户个人资料失败");
                    }
                } else {
                    ToastUtil.showToast("获取用户信息失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                // onEnd also dismisses the dialog, so on failure the dismiss may run twice.
                dismissProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * The avatar placeholder depends on the cached member level: "common" gets one default
     * drawable, any other level gets another. With no cached user center, the avatar is not loaded
     * at all.
     */
    private void setUpUserInfo() {
        if (BaseApplication.getInstance().getUserCenter() != null) {
            if ("common".equals(BaseApplication.getInstance().getUserCenter().getMemberlevel())) {
                LoadImageUtil.getInstance().loadIconImage(avatar_iv, userInfo.getUserimage(), true, R.drawable.bg_mrtx);
            } else {
                LoadImageUtil.getInstance().loadIconImage(avatar_iv, userInfo.getUserimage(), true, R.drawable.ic_tx_b);
            }
        }

        // Nickname, email and birthday are set even when empty. Mobile alone gets a fallback text
        // when blank.
        nickName_tv.setText(userInfo.getNickname());

        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            mobile_tv.setText(userInfo.getMobile());
        } else {
            mobile_tv.setText("未绑定");
        }
        email_tv.setText(userInfo.getEmail());

        setSexTv();


        birthday_tv.setText(userInfo.getBirthday());


        //微信绑定状态
        UserCenterData.UserCenter userCenter = BaseApplication.getInstance().getUserCenter();
        // Without a cached user center, the method stops here. The social bind labels, hobby hint,
        // ID card text and cancel button then keep whatever state they had before.
        if (userCenter == null) return;
        // For each platform, a non-empty open id means it is bound, and the stored nickname for
        // that platform is shown. Otherwise a hint text is shown.
        if (!TextUtils.isEmpty(userCenter.getWeixinOpenId())) {
            tvWeiXinState.setText(userCenter.getWeixinnickname());
        } else {
            tvWeiXinState.setText("绑定微信可获积分奖励");
        }

        //微博绑定状态
        if (!TextUtils.isEmpty(userCenter.getSinaOpenId())) {
            tvWeiBoState.setText(userCenter.getSinanickname());
        } else {
            tvWeiBoState.setText("绑定微博可获积分奖励");
        }

        //QQ绑定状态
        if (!TextUtils.isEmpty(userCenter.getQqOpenId())) {
            tvQqState.setText(userCenter.getQqnickname());
        } else {
            tvQqState.setText("绑定QQ可获积分奖励");
        }

        // The hobby hint is visible only while no hobby is set.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHotty())) {
            tx_hotty_hint.setVisibility(View.GONE);
        } else {
            tx_hotty_hint.setVisibility(View.VISIBLE);
        }


        // The ID card from the fetched profile is preferred, with the cached user center as
        // fallback. If both are empty, the text is left untouched, so any earlier value remains.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getIdCard())) {

            tx_card_hint.setText(userInfo.getIdCard());
        } else if (!TextUtils.isEmpty(userCenter.getIdCard())) {
            tx_card_hint.setText(userCenter.getIdCard());
        }

        // The cancel entry is hidden when the member id is empty or "0" and shown for any other
        // id.
        if (TextUtils.isEmpty(userCenter.getMemberid()) || "0".equals(userCenter.getMemberid())) {
            cancel_btn.setVisibility(View.GONE);
        } else {
            cancel_btn.setVisibility(View.VISIBLE);
        }
    }


    //修改用户信息
    private void submitUserInfo() {

        // Sends the whole userInfo, not just the changed field, so each edit also resends the
        // values from the last fetch. Success refetches and posts "user_center_reload" to EventBus
        // subscribers. A server error code or a network failure also refetches, which rolls the
        // changed field back to the server's value.
        ServiceManger.getInstance().submitUserInfo(userInfo, new BaseRequestCallback<SubmitUserInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("更新中...", null);
            }

            @Override
            public void onSuccess(SubmitUserInfoResponse bean) {
                if (bean != null) {
                    if (bean.getRETURN_CODE().equals("S0A00000")) {
                        Log.i("更新个人资料结果:" + new Gson().toJson(bean));
                        getUserInfo();
                        EventBus.getDefault().post("user_center_reload");
                    } else {
                        ToastUtil.showToast(bean.getRETURN_DESC());
                        getUserInfo();
                    }
                } else {
                    // A null body is the only outcome that does not refetch, so the local edit
                    // stays on screen.
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                dismissProgressDialog();
                Log.i("更新失败:" + message);
                ToastUtil.showToast(message);
                getUserInfo();
            }
        });
    }

    /**
     * "0" shows male and "1" shows female. An empty value or "2" shows the private option. Any
     * other value leaves the text unchanged.
     */
    private void setSexTv() {
        //初始化性别
        if (TextUtil.isEmpty(userInfo.getSex())) {
            sex_tv.setText("保密");
            return;
        }
        if ("0".equals(userInfo.getSex())) {
            sex_tv.setText("男");
        } else if ("1".equals(userInfo.getSex())) {
            sex_tv.setText("女");
        } else if ("2".equals(userInfo.getSex())) {
            sex_tv.setText("保密");
        }
    }

    /**
     * The dialog is inflated once and cached. Each option stores its code, redraws the label,
     * dismisses the dialog and submits.
     */
    public void showSexDialog() {

        if (selectSexdialog == null) {
            View dialog_sex_view = LayoutInflater.from(mContext)
                    .inflate(R.layout.select_sex_layout, null);
            dialog_sex_view.findViewById(R.id.boy_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The label changes before the request so the choice appears at once. If the
                    // submit fails, the refetch restores the server value.
                    userInfo.setSex("0");
                    setSexTv();
                    if (selectSexdialog != null) {
                        selectSexdialog.dismiss();
                    }
                    submitUserInfo();
                }
            });

            dialog_sex_view.findViewById(R.id.girl_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfo.setSex("1");
                    setSexTv();
                    if (selectSexdialog != null) {
                        selectSexdialog.dismiss();
                    }
                    submitUserInfo();
                }
            });
            dialog_sex_view.findViewById(R.id.other_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfo.setSex("2");
                    setSexTv();
                    if (selectSexdialog != null) {
                        selectSexdialog.dismiss();
                    }
                    submitUserInfo();
                }
            });
            // A bottom-aligned RxDialog at full screen width with the bottom slide style. It is
            // only built after all three listeners are attached.
            selectSexdialog = new RxDialog(mContext, 0, Gravity.BOTTOM);
            selectSexdialog.setFullScreenWidth();
            selectSexdialog.setContentView(dialog_sex_view);
            selectSexdialog.getWindow().setWindowAnimations(R.style.dialogBottomStyle);

        }

        selectSexdialog.show();
    }

    public void showBirthdayDialog() {

        if (birthdaySelector == null) {
            // The selectable range runs from 1918-01-01 00:00 to the moment the selector is first
            // built. Since the selector is cached, that end point stays fixed for the life of the
            // activity.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date();
            birthdaySelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Keeps the first 10 characters, the date part of the "yyyy-MM-dd HH:mm"
                    // format used for the range. For example, "1990-05-12 00:00" becomes
                    // "1990-05-12", which is shown and submitted.
                    String sub = time.substring(0, 10);
                    birthday_tv.setText(sub);
                    userInfo.setBirthday(sub);
                    submitUserInfo();
                }
            }, "1918-01-01 00:00", sdf.format(date));
            birthdaySelector.setMode(TimeSelector.MODE.YMD);
            birthdaySelector.setIsLoop(true);//循环滚动


        }

        birthdaySelector.show();
        // The stored birthday is preselected only when it is exactly 10 characters long, with "
        // 00:00" appended to match the selector format. This happens after show. Any other length
        // leaves the wheel where it was.
        if (userInfo.getBirthday() != null && userInfo.getBirthday().length() == 10) {
            birthdaySelector.refreshComponent(userInfo.getBirthday() + " 00:00");
        }
    }


    /**
     * The service takes a list, so the single cropped file is wrapped in one. The first returned
     * image's show URL becomes the new avatar.
     */
    public void uploadImage(File file) {
        Log.i("上传图片");
        List<File> files = new ArrayList<>();
        files.add(file);
        ServiceManger.getInstance().uploadImage(files, new BaseRequestCallback<ImageListData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("头像上传中...", null);
            }

            @Override
            public void onSuccess(ImageListData imageListData) {
                if (imageListData != null) {
                    Log.i("图片上传结果:" + new Gson().toJson(imageListData));
                    if (imageListData.getCode().equals("S0A00000")) {
                        if (imageListData.getData() != null && !imageListData.getData().isEmpty()) {
                            // The URL goes into userInfo, and submitUserInfo sends it. The
                            // submit's own success path then refetches once more.
                            userInfo.setUserimage(imageListData.getData().get(0).getShowImageUrl());
                            //刷新用户信息
                            getUserInfo();
                            submitUserInfo();
                        } else {
                            // A success code with an empty image list is treated like an error and
                            // shows the message returned by the server.
                            ToastUtil.showToast(imageListData.getMsg());
                        }
                    } else {
                        ToastUtil.showToast(imageListData.getMsg());
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }


            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                dismissProgressDialog();
                // The prefix is joined directly to the failure message. A null message would
                // appear as the text "null".
                ToastUtil.showToast("网络错误" + message);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }

    /**
     * The progress dialog opens when the third-party login starts. The error and cancel paths
     * close it here. Success hands the returned map to logInBind, whose response closes it.
     */
    private void umengLogIn(UmengUtils.LogInType logInType) {
        UmengUtils.login(this, logInType, new UmengUtils.LogInCallBack() {
            @Override
            public void onStart(UmengUtils.LogInType logInType) {
                showProgressDialog("绑定中...", null);
            }

            @Override
            public void onComplete(UmengUtils.LogInType logInType, int i, Map<String, String> map) {
                //登录成功
                Log.i("登录成功");
                logInBind(logInType, map);
            }

            @Override
            public void onError(UmengUtils.LogInType logInType, int i, Throwable throwable) {
                //登录失败
                dismissProgressDialog();
                ToastUtil.showToast("绑定失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(UmengUtils.LogInType logInType, int i) {
                //取消登录
                dismissProgressDialog();
                Log.i("登录取消");
            }
        });
    }

    private void logInBind(final UmengUtils.LogInType type, Map<String, String> map) {

        // For most platforms the bind info uses the unionid, openid, name and iconurl keys. For
        // SINA it is rebuilt from id and avatar_hd, with an empty first argument.
        String openid = map.get("openid");
        String name = map.get("name");
        String iconurl = map.get("iconurl");

        Info info = new Info(map.get("unionid"), openid, name, iconurl, type, "bind");
        if (type.equals(UmengUtils.LogInType.SINA)) {
            info = new Info("", map.get("id"), name, map.get("avatar_hd"), type, "bind");

        }
        // A fresh 8-character random iv is sent in plain form next to data. data is the
        // JSON-encoded Info encrypted with that same iv, so each request carries the iv it was
        // encrypted with.
        String iv = ToolUtils.getRandomString(8);
        Map<String, String> params = new HashMap<>();
        params.put("iv", iv);
        //iv: 8位随机字符串；data: 以iv加密后的绑定信息报文
        params.put("data", DESEncryptUtil.encSign("YOUR_DES_KEY", iv, JSON.encode(info)));

        ServiceManger.getInstance().logInOther(params, new BaseRequestCallback<LoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(LoginResultBean bean) {
                // The dialog is dismissed before the body is checked, so a null body or an error
                // code also ends the progress state.
                dismissProgressDialog();
                if (bean != null) {

                    // On success, other screens are told to reload and this one closes, so the new
                    // bind state is not drawn here. An error code shows the server's description
                    // and keeps the screen open.
                    if (bean.getRETURN_CODE().equals("S0A00000")) {
                        EventBus.getDefault().post("user_center_reload");
                        if (type.equals(UmengUtils.LogInType.SINA)) {

                        } else if (type.equals(UmengUtils.LogInType.QQ)) {

                        } else if (type.equals(UmengUtils.LogInType.WECHAT)) {

                        }
                        ToastUtil.showToast("绑定成功");
                        finish();
                    } else {
                        ToastUtil.showToast(bean.getRETURN_DESC());
                    }

                } else {
                    ToastUtil.showToast("数据解析异常");
                }
            }

        });
    }

}
