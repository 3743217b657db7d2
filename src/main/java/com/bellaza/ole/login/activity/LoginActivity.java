/*
 * Runs the login screen, which has an SMS-code mode (loginType 0), a password mode (loginType 1)
 * and a third-party WECHAT login through UmengUtils. All three send their request with the shared
 * loginRequestCallBack. On success that callback routes the user by member state: it caches member
 * info and then checks the address or activation, or it checks the open-card state. An SMS code
 * request goes from the get_code_txt click to the countdown and then to sendMsgValidateCode, which
 * first runs showOrHidePicCode to decide whether login() must also check the picture captcha.
 * Click handlers and network callbacks share the fields loginType, ifShowCode, mIvCode and
 * mWechatInfo.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberOpenCardBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.InputSessionIdDialog;
import com.bellaza.sdk.utils.AppUtil;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.username_edt)
    DelEditText mUsernameEdt;
    @BindView(R.id.password_edt)
    DelEditText mPasswordEdt;
    @BindView(R.id.piccode_edt)
    DelEditText piccode_edt;
    @BindView(R.id.password_hint_imgbtn)
    ImageView mPasswordHintBtn;
    @BindView(R.id.check_password)
    CheckBox check_password;
    @BindView(R.id.check_code)
    CheckBox check_code;
    @BindView(R.id.ll_code_type)
    LinearLayout llCodeType;
    @BindView(R.id.ll_password_type)
    LinearLayout llPasswordType;
    @BindView(R.id.phone_edt)
    DelEditText phone_edt;
    @BindView(R.id.code_edt)
    DelEditText code_edt;

    @BindView(R.id.get_code_txt)
    TextView get_code_txt;
    @BindView(R.id.piccode_iv)
    ImageView piccode_iv;
    @BindView(R.id.piccodecontainer_ll)
    LinearLayout piccodecontainer_ll;
    @BindView(R.id.tx_xx_xy)
    TextView tx_xx_xy;
    @BindView(R.id.tx_ole_sm)
    TextView tx_ole_sm;

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.ll_protocol_container)
    LinearLayout llProtocolContainer;
    @BindView(R.id.ll_login_selector_container)
    LinearLayout llLoginSelectorContainer;
    @BindView(R.id.check_xy)
    CheckBox check_xy;
    @BindView(R.id.tv_open_login)
    TextView tvOpenLogin;
    @BindView(R.id.rl_open_login)
    RelativeLayout rlOpenLogin;
    @BindView(R.id.rl_container_top)
    RelativeLayout rlContainerTop;

    /**
     * login() reads this to pick which inputs to check. The success callback also reads it to set
     * accountPwdLogin. Only the check_code and check_password clicks change it.
     */
    private int loginType = 0;//0 短信登录，1密码登录
    /**
     * Starts false, so the first tap on the eye button applies PasswordTransformationMethod and
     * masks the text. Each tap then flips the flag.
     */
    private Boolean isHint = false;
    /**
     * Set only in umengLogIn's onComplete. When it is non-null, the 1011 branch of
     * loginRequestCallBack can open the bind screen with the third-party fields. For SMS and
     * password logins it stays null.
     */
    private Map<String, String> mWechatInfo;
    /**
     * Replaced by the result of filterTimeStamp before each SMS request. More than 5 entries makes
     * the picture captcha required.
     */
    private ArrayList<Long> timeStapList = new ArrayList<>();
    /**
     * A new timer is made for each code request and kept in this field so the request's onFailed
     * can stop that same timer.
     */
    private CountDownTimerUtil mCountDownTimerUtil;
    /**
     * Set only by showOrHidePicCode. While it is false, login() skips the captcha comparison
     * entirely.
     */
    private boolean ifShowCode = false;//是否显示图形验证码
    /**
     * The expected captcha text from the last refreshPicCode call. login() compares it
     * case-insensitively with piccode_edt.
     */
    private String mIvCode;
    /**
     * Read from the "param0" extra, defaulting to false. It is passed on unchanged as "param0"
     * when VipRegistActivity is started.
     */
    private boolean isCreate = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and refreshPicCode, because both write to bound views.
        ButterKnife.bind(this);
        FinishUtils.getInstance().addActivity(this);
        initVariables();
        initView();
        // Draws the first captcha so that mIvCode is set before login() can compare against it.
        // initView keeps the container hidden until showOrHidePicCode reveals it.
        refreshPicCode();
    }

    /**
     * 输入sessionId弹窗
     */
    private void showSessionDialog() {
        final InputSessionIdDialog dialog = new InputSessionIdDialog(this);
        dialog.setOnButtonClickListener(new InputSessionIdDialog.OnButtonClickListener() {
            @Override
            public void proClick(String content) {

            }

            @Override
            public void onButtonClick(String sessionId) {
                dialog.dismiss();
                OleCacheUtils.saveSessionId(sessionId);
                System.exit(0);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initVariables() {
        // Covers a missing launch intent. Without the "param0" extra, isCreate stays false.
        if (getIntent() != null) {
            isCreate = getIntent().getBooleanExtra("param0", false);
        }
    }

    @OnClick({2131296403, 2131298239, 2131298222, 2131298025, 2131299815, 2131297177, 2131298905, 2131298812,
            2131296696, 2131296695, 2131299705, 2131299576, 2131297233})
    public void onViewClicked(View view) {
        // One handler serves every clickable view. A return inside a case leaves the method, so a
        // failed check stops before any request or timer starts.
        switch (view.getId()) {
            case R.id.forget_password_txt:
                toIntent(RetrievePwdActivity.class);
                UmengEventUtils.loginForgotPassword();
                break;
            case R.id.back_txt:
                mContext.finish();
                break;
            case R.id.piccode_iv:

                refreshPicCode();
                break;
            case R.id.wechat_btn:
                // The app-installed check comes first, then the agreement checkbox. Only when both
                // pass does login go through the WECHAT path.
                if (AppUtil.isAppInstalled(this, "com.tencent.mm")) {
                    if (!check_xy.isChecked()) {
                        ToastUtil.showToast("请同意相关协议");
                        return;
                    }
                    login(UmengUtils.LogInType.WECHAT);
                } else {
                    ToastUtil.showToast("未检测到微信,请安装");
                }

                break;
            case R.id.check_code:
                // The two checkboxes act as a radio pair. Each branch sets both by hand and swaps
                // which input block is visible.
                loginType = 0;
                llCodeType.setVisibility(View.VISIBLE);
                llPasswordType.setVisibility(View.GONE);
                check_password.setChecked(false);
                check_code.setChecked(true);
                break;
            case R.id.check_password:
                loginType = 1;
                llCodeType.setVisibility(View.GONE);
                llPasswordType.setVisibility(View.VISIBLE);
                check_password.setChecked(true);
                check_code.setChecked(false);
                break;
            case R.id.get_code_txt:

                // Only length is checked here: exactly 11 characters after trimming. "1380000000"
                // (10 characters) is rejected, and no format check is done before the code is
                // requested.
                String phone = phone_edt.getText().toString().trim();
                if (StringUtils.isNullOrEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                } else {
                    if (phone.length() != 11) {
                        ToastUtil.showToast("手机号码有误,请检查");
                        return;
                    }
                }
                // The countdown runs 61000 ms with a 1000 ms tick, about 61 one-second ticks on
                // get_code_txt. It starts before the request and stops if the send fails.
                mCountDownTimerUtil = new CountDownTimerUtil(61000, 1000, get_code_txt, "LOGIN", "获取验证码");
                mCountDownTimerUtil.start();
                sendMsgValidateCode(phone_edt.getText().toString().trim());
                break;
            case R.id.login_btn:
                login(UmengUtils.LogInType.ORIGIN);
                break;
            case R.id.tx_xx_xy:

                fetchProtolContent("万家线上平台用户服务协议");
                break;
            case R.id.tx_ole_sm:
                fetchProtolContent("Ole lifestyle隐私声明");
                break;
            case R.id.password_hint_imgbtn:
                // A true isHint means the text is currently masked, so this branch shows plain
                // text and the visible-password icon. The flag flips after the branch.
                if (isHint) {
                    mPasswordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordHintBtn.setBackground(getResources().getDrawable(R.drawable.ic_kjmm_small));
                } else {
                    mPasswordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordHintBtn.setBackground(getResources().getDrawable(R.drawable.ic_kbjmm_small));
                }
                isHint = !isHint;
                mPasswordEdt.postInvalidate();
                // Moves the cursor to the end of the text after the transformation changes, so
                // typing continues after the last character.
                CharSequence charSequence = mPasswordEdt.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    private void initView() {
        // Prefills the password-mode fields with the cached credentials and puts each cursor at
        // the end of its text.
        mUsernameEdt.setText(OleCacheUtils.fetchUserName());
        mPasswordEdt.setText(OleCacheUtils.fetchUserPwd());
        mUsernameEdt.setSelection(mUsernameEdt.getText().length());
        mPasswordEdt.setSelection(mPasswordEdt.getText().length());
        tx_xx_xy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tx_ole_sm.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Hidden at start to match ifShowCode being false. Only showOrHidePicCode shows it again.
        piccodecontainer_ll.setVisibility(View.GONE);
    }

    /**
     * 刷新图形验证码
     */
    private void refreshPicCode() {
        // Draws a 4-character captcha on a 70×25 dp image, with sizes converted through
        // ToolUtils.dp2, and no noise lines.
        RxCaptcha.build()
                .backColor(255)
                .codeLength(4)
                .fontSize(40)
                .lineNumber(0)
                .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                .type(RxCaptcha.TYPE.CHARS)
                .into(piccode_iv);
        // The code read here becomes the answer login() checks. Each refresh therefore makes the
        // previous image's text invalid.
        mIvCode = RxCaptcha.build().getCode();
    }


    private void login(UmengUtils.LogInType logInType) {//登录方式
        // The agreement check here covers only ORIGIN logins. For WECHAT the click handler already
        // checked it before calling login.
        if (logInType == UmengUtils.LogInType.ORIGIN) {
            if (!check_xy.isChecked()) {
                ToastUtil.showToast("请同意相关协议");
                return;
            }
            if (loginType == 1) {
                //密码登录
                String username = mUsernameEdt.getText().toString().trim();
                String password = mPasswordEdt.getText().toString().trim();
                // The username must pass TelCheckUtil.isMobileNO, so password login accepts only a
                // mobile number as the user name.
                if (!TelCheckUtil.isMobileNO(username)) {
                    ToastUtil.showToast("请输入有效用户名");
                    return;

                }
                if (StringUtils.isNullOrEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }

                UserManger.loginByPwd(username, password, loginRequestCallBack);
            } else {
                String phone = phone_edt.getText().toString().trim();
                // Code mode runs its checks in order: the phone through isMobileNO, then a
                // non-empty SMS code, then the captcha only when required.
                if (!TelCheckUtil.isMobileNO(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                String code = code_edt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                //显示图形验证码时需校验
                if (ifShowCode) {
                    // Both sides are lowercased before comparison. For example, mIvCode "aB3x" and
                    // input "AB3X" both become "ab3x" and pass, while an empty input gets its own
                    // prompt.
                    String mPicCode = piccode_edt.getText().toString().trim().toLowerCase();
                    String rightCode = mIvCode.toLowerCase();
                    if (mPicCode.length() == 0) {
                        ToastUtil.showToast("请输入图形验证码");
                        return;
                    } else if (!mPicCode.equals(rightCode)) {
                        ToastUtil.showToast("图形验证码有误,请检查");
                        return;
                    }
                }
                UserManger.loginByCode(phone, code, loginRequestCallBack);
            }
        } else {
            umengLogIn(logInType);
        }

    }

    private void umengLogIn(UmengUtils.LogInType logInType) {
        // onStart shows the progress dialog. onError and onCancel close it. Only onComplete goes
        // on to the server login.
        UmengUtils.login(LoginActivity.this, logInType, new UmengUtils.LogInCallBack() {


            @Override
            public void onStart(UmengUtils.LogInType platform) {
                showProgressDialog("登录中...", null);
            }


            @Override
            public void onComplete(UmengUtils.LogInType platform, int action, Map<String, String> data) {
                // Logs only the key set of the returned data, not its values.
                Log.i("第三方登录信息:" + new Gson().toJson(data == null ? null : data.keySet()));
                mWechatInfo = data;
                Map<String, String> params = new HashMap<>();
                // Maps the platform keys unionid, openid, name and iconurl to the server's
                // parameter names. Because of the "" + concatenation, a missing key is sent as the
                // text "null", not as a null value.
                params.put("union_id", "" + data.get("unionid"));
                params.put("open_id", "" + data.get("openid"));
                params.put("nick_name", "" + data.get("name"));
                params.put("head_img_url", "" + data.get("iconurl"));
                UserManger.wechatLogin(params, loginRequestCallBack);
            }


            @Override
            public void onError(UmengUtils.LogInType platform, int action, Throwable t) {
                dismissProgressDialog();
                ToastUtil.showToast("登录失败" + t.getMessage());
            }


            @Override
            public void onCancel(UmengUtils.LogInType platform, int action) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Shared by password, SMS and third-party logins. onStart and onEnd show and close the
     * progress dialog around each request.
     */
    private BaseRequestCallback<MemberInfoResultBean> loginRequestCallBack = new BaseRequestCallback<MemberInfoResultBean>() {
        @Override
        public void onStart() {
            showProgressDialog("登录中...", null);
        }

        @Override
        public void onSuccess(MemberInfoResultBean result) {
            // Success needs state_code 200 and a non-null data. Code 1011 goes to phone binding.
            // Every other code shows the server message.
            if (200 == result.state_code && result.data != null) {
                // A non-empty member_no means the account already has a card, so the member is
                // logged in here. Without one, the open-card check decides where to go next.
                if (!StringUtils.isNullOrEmpty(result.data.member_no)
                ) {//如果是已开卡，直接登录
                    OleCacheUtils.saveLastLoginStatus(true);
                    MemberinfoBean memberinfoBean = result.data;
                    // True only when loginType is 1 at the moment the response arrives.
                    memberinfoBean.accountPwdLogin = loginType == 1 ? true : false;
                    BaseApplication.getInstance().saveMemberInfo(memberinfoBean);
                    // Subscribers receive the plain string event "user_login_success".
                    EventBus.getDefault().post("user_login_success");
                    // When crtflag is false, the user goes to ActiveHRTActivity with member_no and
                    // isFromLogin=true, and this screen closes.
                    if (result.data.crtflag) {
                        Intent intent = getIntent();
                        // setResult runs for each extra that is present. If both "jscallback" and
                        // "pushlinkToBean" are set, the later call wins and the result code is
                        // 2000.
                        if (null != intent.getStringExtra("jscallback")) {//针对WEB
                            setResult(1000, intent);
                        }
                        if (null != intent.getSerializableExtra("pushlinkToBean")) {//针对PUSH
                            setResult(2000, intent);
                        }
                        // When fetchAddressFlag is true, the address check is skipped. Otherwise
                        // processGetAddress decides between going back and opening the address
                        // editor.
                        if (BaseApplication.getInstance().fetchAddressFlag()) {
                            BaseApplication.getInstance().backOrigialActivity();
                        } else {//去检测收货地址接口
                            processGetAddress();
                        }


                    } else {
                        Intent intent = new Intent(mContext, ActiveHRTActivity.class);
                        intent.putExtra("member_no", result.data.member_no);
                        intent.putExtra("isFromLogin", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    checkMemberOpenCardState(result.data);
                }
            } else if (result.state_code == 1011) {//如果返回的状态码是1011 手机号未绑定的跳转到绑定手机号页面
                Log.i("需要绑定手机开始了");
                OleCacheUtils.saveLastLoginStatus(false);
                BaseApplication.getInstance().saveMemberInfo(null);
                if (null != mWechatInfo) {
                    Intent intent = new Intent(mContext, WechatBindMobileActivity.class);
                    intent.putExtra("logo", "" + mWechatInfo.get("iconurl"));
                    intent.putExtra("unionId", "" + mWechatInfo.get("unionid"));
                    intent.putExtra("openId", "" + mWechatInfo.get("openid"));
                    intent.putExtra("name", "" + mWechatInfo.get("name"));
                    startActivity(intent);
                }

            } else {
                dismissProgressDialog();
                ToastUtil.showToast(result.message);
                Log.i("返回的状态码是:" + result.state_code);
                Log.i("登录失败原因:" + result.message);
            }

        }

        @Override
        public void onEnd() {
            dismissProgressDialog();
        }

        @Override
        public void onFailed(String msg) {
            dismissProgressDialog();
            ToastUtil.showToast("" + msg);
        }

        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }
    };

    /**
     * 发送短信验证码
     */
    private void sendMsgValidateCode(String username) {
        showOrHidePicCode();
        UserManger.fetchMobileCode(username, "SMS_CODE_LOGIN", new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("获取短信验证码", null);
            }

            @Override
            public void
            onSuccess(OleBaseResponse result) {
                dismissProgressDialog();
                ToastUtil.showToast("获取验证码成功");
                // A new captcha is drawn after each successful send, so the login that follows
                // must use the new image.
                refreshPicCode();
            }


            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // Stops the countdown, then calls onFinish directly so the timer's finish handling
                // runs at once and the button can be used again.
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil.onFinish();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void showOrHidePicCode() {
        // With 6 or more entries after filtering, the captcha container appears and ifShowCode is
        // set. With 5 or fewer, both are reset.
        timeStapList = filterTimeStamp(timeStapList);
        if (timeStapList.size() > 5) {
            piccodecontainer_ll.setVisibility(View.VISIBLE);
            ifShowCode = true;
        } else {
            piccodecontainer_ll.setVisibility(View.GONE);
            ifShowCode = false;
        }
    }

    /**
     * 检测登录用户是否开卡
     */
    private void checkMemberOpenCardState(final MemberinfoBean memberinfoBean) {
        Log.i("检测用户是否开卡");
        // Runs only when the login response has no member_no. Either outcome starts another screen
        // and closes this one.
        UserManger.checkOpenCardState(memberinfoBean, new BaseRequestCallback<MemberOpenCardBean>() {
            @Override
            public void onStart() {
                showProgressDialog("登录中...", null);
            }

            @Override
            public void onSuccess(MemberOpenCardBean openCardBean) {
                //检测结果为开卡
                if (openCardBean.is_open_card) {
                    // The account already has a card, so MemberUtils.pushBindCardVc gets the
                    // member's mobile and true.
                    MemberUtils.pushBindCardVc(mContext, memberinfoBean.mobile, true);
                    finish();
                } else {//检测结果为未开卡 跳往注册界面
                    // Carries isCreate forward as "param0". A null mobile is sent as the text
                    // "null" because of the "" + concatenation.
                    startActivity(new Intent(mContext, VipRegistActivity.class).putExtra("param0", isCreate).putExtra("mobile", "" + memberinfoBean.mobile));
                    finish();
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void processGetAddress() {

        // Runs only after a successful login with crtflag set and fetchAddressFlag false.
        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(NewAddressResponse response) {
                // Closes the base dialog directly in onSuccess, because this callback's onStart
                // opens nothing of its own.
                mDialog.dissmissDialog();

                if (response != null) {

                    // Counts as having an address only with state_code 200, non-null data and a
                    // non-empty addresses list. Any other response, including null, records false
                    // and opens EditGoodsAddressActivity.
                    if (response != null && 200 == response.getState_code() && response.getData() != null
                            && response.getData().getAddresses() != null && response.getData().getAddresses().size() > 0) {

                        BaseApplication.getInstance().saveHasDefaultAddress(true);
                        BaseApplication.getInstance().backOrigialActivity();
                    } else {

                        BaseApplication.getInstance().saveHasDefaultAddress(false);
                        startActivity(new Intent(mContext, EditGoodsAddressActivity.class));
                        finish();
                    }
                } else {
                    BaseApplication.getInstance().saveHasDefaultAddress(false);
                    startActivity(new Intent(mContext, EditGoodsAddressActivity.class));
                    finish();
                }

            }

            @Override
            public void onEnd() {

                Log.i("请求结束");
            }

            @Override
            public void onFailed(String msg) {
                // On a request failure the user goes back without saveHasDefaultAddress being
                // called, so the stored flag keeps its old value.
                Log.i("请求出错:" + msg);
                ToastUtil.showToast("" + msg);
                BaseApplication.getInstance().backOrigialActivity();
            }
        });
    }

}
