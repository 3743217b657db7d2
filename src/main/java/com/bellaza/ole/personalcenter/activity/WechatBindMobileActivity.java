/*
 * Binds a mobile number to a sign-in that reached this screen with the intent extras "logo", "iv",
 * "data" and "isNewMember". One text watcher on both input fields enables the send-code and finish
 * buttons. A send-code tap encrypts and sends an SMS request and starts a 60-second countdown that
 * is kept in the timer, count and startTimer fields. The finish tap posts the number, the code and
 * the received iv and data through quickLogin, and the reply decides whether login is stored or
 * the user moves on to card binding or registration. Leaving by back press or the title back area
 * runs loginOut, which clears stored login keys and closes the screen.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.flutter.plugins.UserInfoAsynPlugin;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.login.model.QuickLoginResultBean;
import com.bellaza.ole.net.RequestData;
import com.bellaza.ole.personalcenter.model.BindMessage;
import com.bellaza.ole.personalcenter.model.BindTelephoneData;
import com.bellaza.ole.login.activity.BindVipCardActivity;
import com.bellaza.ole.login.activity.VipRegistActivity;
import com.bellaza.ole.register.model.SendMsgCodeInfoResultBean;
import com.bellaza.ole.utils.DESEncryptUtil;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is split between ButterKnife-bound views, values copied from the launching intent
 * in onCreate, and the countdown fields further down.
 */
public class WechatBindMobileActivity extends BaseActivity {
    @BindView(R.id.message_et)
    public DelEditText message_et; //手机号码
    @BindView(R.id.checkcode_et)
    public DelEditText checkcode_et; //验证码
    @BindView(R.id.checkcode_bt)
    public Button checkcode_bt; //获取验证码
    @BindView(R.id.finish_btn)
    public Button finish_bt; //完成
    @BindView(R.id.check_xy)
    public CheckBox check_xy;
    @BindView(R.id.im_head)
    public ImageView im_head;

    private static final String TITLE = "title";
    /**
     * Filled once in onCreate from intent extras: logo is shown in im_head, iv and data are passed
     * unchanged to quickLogin, and isNewMember is forwarded to the card-binding or registration
     * screen.
     */
    private boolean isNewMember;
    private String logo, iv, data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_bind_mobile_layout;
    }

    @BindView(R.id.tx_one)
    TextView tx_one;
    @BindView(R.id.tx_two)
    TextView tx_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinishUtils.getInstance().addActivity(this);
        // Defaults to false when the launcher did not supply the extra.
        isNewMember = getIntent().getBooleanExtra("isNewMember", false);
        logo = getIntent().getStringExtra("logo");
        iv = getIntent().getStringExtra("iv");
        data = getIntent().getStringExtra("data");
        initTitleViews();
        initView();
    }

    private void initView() {
        title_name_tv = findViewById(R.id.title_name_tv);
        // Fills every @BindView field and wires onViewClicked, so it must run before message_et,
        // checkcode_et, im_head or the tx_ views are touched below, which would otherwise still be
        // null.
        ButterKnife.bind(this);
        String title = "手机号码绑定";
        if (!TextUtils.isEmpty(title)) {
            setBarTitle(title);
        }

        message_et.setHint("请输入手机号码");
        message_et.setInputType(InputType.TYPE_CLASS_PHONE);

        // A single watcher serves both fields because textChange reads both of them, so an edit in
        // either one re-evaluates both buttons.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged");
                textChange();
            }
        };

        //设置监听
        message_et.addTextChangedListener(textWatcher);
        checkcode_et.addTextChangedListener(textWatcher);

        // Shows the logo received from the intent in the header image, with R.drawable.ic_tx_b
        // passed as the drawable argument.
        LoadImageUtil.getInstance().loadIconImage(im_head, logo, true, R.drawable.ic_tx_b);

        // Each agreement label opens its own fixed web page in WebActivity through the "url"
        // extra.
        tx_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://cloud.app.example/web/online/#/legal");
                mContext.startActivity(intent);
            }
        });
        tx_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://cloud.app.example/web/online/#/aggrement");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void loginOut() {
        ServiceManger.getInstance().logOut(new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity's addDisposable, as every request in
                // this class does.
                WechatBindMobileActivity.this.addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("退出登录中...", null);
            }

            @Override
            public void onSuccess(String logOutInfoResultBean) {
                Log.i("退出登录结果:" + logOutInfoResultBean);
                dismissProgressDialog();
                EventBus.getDefault().post("user_login_out");

            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
                // These keys match the ones quickLogin writes on a successful login, so a later
                // screen reading "isLogIn" or "token" finds nothing.
                PreferencesUtils.getInstance().remove("isLogIn");
                PreferencesUtils.getInstance().remove("userId");
                PreferencesUtils.getInstance().remove("pwd_key");
                PreferencesUtils.getInstance().remove("account_key");
                //删除token
                PreferencesUtils.getInstance().remove("token");
                BaseApplication.getInstance().setUserCenter(null);

                UserInfoAsynPlugin.getInstance().asynUserInfo(false);
                //清除所有WebView数据
                WebStorage.getInstance().deleteAllData();
                // The screen closes here, from the logout callback, not directly from the back
                // press.
                finish();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        loginOut();
    }

    @OnClick(value = {R.id.title_back_layout, R.id.checkcode_bt,
            R.id.finish_btn})
    public void onViewClicked(View view) {
        // One handler serves all three ButterKnife-bound clicks. The title back area behaves like
        // the back key, and the finish button is held back until the agreement checkbox is ticked.
        switch (view.getId()) {
            case R.id.title_back_layout:
                loginOut();
                break;
            case R.id.checkcode_bt:
                sendAnalyticsEvent();
                startTimer();
                break;
            case R.id.finish_btn:
                if (!check_xy.isChecked()) {
                    ToastUtil.showToast("请同意相关协议");
                    return;
                }
                quickLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Countdown state shared between startTimer and its callbacks. count starts at 60 and is
     * restored there, and startTimer is true while a countdown is running. isFirstClick is used
     * only by sendAnalyticsEvent.
     */
    Timer timer;
    int count = 60;
    private boolean isFirstClick = true;
    boolean startTimer = false;

    /**
     * Sends the code request and starts the countdown in one step. A tap while startTimer is true
     * returns at once, so no second request or timer is created. The first tick fires immediately
     * and lowers count to 59, so the button shows "59s", then one second less each tick. The 60th
     * tick brings count to 0, and that completes the stream instead of emitting.
     */
    private void startTimer() {
        if (startTimer) {
            return;
        }
        sendMsgValidateCode(message_et.getText().toString().trim());
        // The flag is set right after the request is issued and before any reply, so the guard
        // depends only on the countdown, not on whether sending succeeded.
        startTimer = true;
        timer = new Timer();
        timer.purge();
        // The TimerTask runs on the Timer's own thread. observeOn moves each value to the main
        // thread, so the button text is only changed there. subscribeOn(io) only affects the
        // thread that calls timer.schedule.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Integer> emitter) throws Exception {

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        count--;
                        if (count > 0) {
                            emitter.onNext(count);

                        } else {

                            emitter.onComplete();
                        }
                    }
                }, 0, 1000);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registering the disposable lets the base activity dispose the countdown
                        // subscription together with its other requests.
                        WechatBindMobileActivity.this.addDisposable(d);
                        Log.i("开始了");
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Integer aLong) {
                        checkcode_bt.setText(aLong + "s");
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The reset order matters: the timer is cancelled so no further ticks
                        // decrement count, count goes back to 60 and the flag is cleared, so the
                        // next tap starts a full new countdown.
                        timer.cancel();
                        count = 60;
                        startTimer = false;
                        checkcode_bt.setText("获取验证码");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // timer stays null until the first send-code tap. Cancelling stops ticks from arriving
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Blanks are removed from the number before checking it. A valid number enables the send-code
     * button and switches its text color. The finish button needs both a valid number and a
     * non-empty code field. For example, a valid number with an empty code enables sending but
     * leaves finish disabled.
     */
    private void textChange() {
        String str = StringUtils.getStringNoBlank(message_et.getText().toString());

        checkcode_bt.setEnabled(TelCheckUtil.isMobileNO(str));
        checkcode_bt.setTextColor(TelCheckUtil.isMobileNO(str) ? 0xFFD9BE64 : 0xFFCCCCCC);


        boolean enable = TelCheckUtil.isMobileNO(str);
        // Only the raw length is checked here, so a code of just spaces enables finish. quickLogin
        // then rejects it after trimming.
        if (checkcode_et.getText().toString().length() > 0 && enable) {
            finish_bt.setEnabled(true);
        } else {
            finish_bt.setEnabled(false);
        }
    }

    /**
     * Wraps the phone number and send type "onlyValidate" as JSON and encrypts them with
     * DESEncryptUtil.encSign. The key comes from the stored "encrypt_app_key" preference.
     */
    private void sendMsgValidateCode(String phone) {
        SendMsgCodeInfoResultBean.SendMsgCodeInfo2 body = new SendMsgCodeInfoResultBean().
                new SendMsgCodeInfo2();
        body.setSendPhone(phone);
        //onlyValidate：仅仅验证手机号码的真实性
        body.setSendType("onlyValidate");//验证码发送类型
        SendMsgCodeInfoResultBean.SendMsgCodeInfo1 send = new SendMsgCodeInfoResultBean().new
                SendMsgCodeInfo1();
        // This local iv shadows the field: each code request gets a fresh random 8-character value
        // that is sent in the clear next to sendParam. The iv received from the intent is not used
        // here.
        String iv = ToolUtils.getRandomString(8);
        String keyApp = PreferencesUtils.getInstance().getString("encrypt_app_key");
        HashMap<String, Object> request = new HashMap<>();
        request.put("iv", iv);
        request.put("sendParam", DESEncryptUtil.encSign(keyApp, iv, new Gson().toJson(body)));
        ServiceManger.getInstance().sendPhoneValidateCode(request, new BaseRequestCallback
                <SendMsgCodeInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                WechatBindMobileActivity.this.addDisposable(d);
            }

            @Override
            public void onSuccess(SendMsgCodeInfoResultBean result) {
                Log.e("结果数据：" + new Gson().toJson(result));//数据
                String desc = result.getRETURN_DESC();//信息
                // "S0A00000" is the return code this class treats as success in every request. Any
                // other code shows the server description as a toast, and both outcomes are
                // reported to the analytics event.
                if ("S0A00000".equals(result.getRETURN_CODE())) {
                    ToastUtil.showToast("验证码已发送");
                    UmengEventUtils.getCodeResult(true, desc);
                } else {
                    ToastUtil.showToast(desc);
                    UmengEventUtils.getCodeResult(false, desc);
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
                // Transport failures are reported as a failed send, using the network-error event
                // string instead of the server message.
                UmengEventUtils.getCodeResult(false, getString(R.string.event_value_network_error));
            }
        });
    }

    private void sendAnalyticsEvent() {
        // The first tap in this activity's life is reported as a first send and every later tap as
        // a resend. isFirstClick is only ever switched from true to false.
        int resId = isFirstClick ? R.string.event_value_code_first_send : R.string.event_value_code_resend;
        String str = getString(resId);
        int wechatResId = R.string.event_value_bind_wechat;
        String wechatString = getString(wechatResId);

        UmengEventUtils.getCode(wechatString, str);
        if (isFirstClick) {
            isFirstClick = false;
        }
    }

    /**
     * Checks the number and code again before sending, because the button-enable rules are looser:
     * the code is trimmed here and the number is checked after trimming.
     */
    private void quickLogin() {
        String mUsername = message_et.getText().toString().trim();

        //手机号和验证码合法性判断
        if (!TelCheckUtil.isMobileNO(mUsername)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(checkcode_et.getText().toString().trim())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobilePhone", message_et.getText().toString().trim());
        params.put("validateCode", checkcode_et.getText().toString().trim());
        // The iv and data received from the intent go back unchanged, which ties this request to
        // the step that opened the screen.
        params.put("iv", iv);
        params.put("data", data);
        ServiceManger.getInstance().quickLogin(params, new BaseRequestCallback<QuickLoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                WechatBindMobileActivity.this.addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("绑定中...", null);
            }

            @Override
            public void onSuccess(QuickLoginResultBean quickLoginResultBean) {
                // Three outcomes follow: a null reply shows a generic failure, a non-success code
                // shows the server description, and a success code branches on the returned card
                // flags.
                if (quickLoginResultBean != null) {
                    if (quickLoginResultBean.getRETURN_CODE().equals("S0A00000")) {
                        PreferencesUtils.getInstance().put("account_key", mUsername);
                        // isBindingCard标记代表：是否绑定了卡，true（是），false（否），用于判断是否绑定过vip卡
                        if (quickLoginResultBean.getRETURN_DATA().isBindingCard()) {
                            ToastUtil.showToast(quickLoginResultBean.getRETURN_DESC());
                            long current_time = System.currentTimeMillis();
                            PreferencesUtils.getInstance().put("lately_login_time", current_time);
                            PreferencesUtils.getInstance().put("account_key", mUsername);
                            PreferencesUtils.getInstance().put("isLogIn", true);
                            PreferencesUtils.getInstance().put("token", quickLoginResultBean.getRETURN_DATA().getToken());
                            PreferencesUtils.getInstance().put("userId", quickLoginResultBean.getRETURN_DATA().getUserId());

                            EventBus.getDefault().post("user_login_success");
                            EventBus.getDefault().post("user_center_reload");

                            Intent intent = getIntent();
                            // Later setResult calls replace earlier ones. The result is 4098 by
                            // default, 1000 when a "jscallback" extra is present, and 2000 when
                            // "pushlinkToBean" is present. If both extras are present, the result
                            // is 2000.
                            WechatBindMobileActivity.this.setResult(4098, intent);
                            if (null != intent.getStringExtra("jscallback")) {
                                //h5登录返回结果
                                WechatBindMobileActivity.this.setResult(1000, intent);
                            }

                            if (null != intent.getSerializableExtra("pushlinkToBean")) {
                                WechatBindMobileActivity.this.setResult(2000, intent);
                            }
                            // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, and this
                            // screen finishes itself after setting the result.
                            startActivity(new Intent(mContext, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        } else {
                            // Without a bound card, isOpenCard chooses between BindVipCardActivity
                            // and VipRegistActivity. Both receive the number, type "quick",
                            // isNewMember and the returned data. This screen is not finished on
                            // either branch, and nothing is written to preferences except
                            // account_key.
                            if (quickLoginResultBean.getRETURN_DATA().isOpenCard()) {
                                //开卡
                                startActivity(new Intent(WechatBindMobileActivity.this, BindVipCardActivity.class)
                                        .putExtra("mobile", mUsername)
                                        .putExtra("type", "quick")
                                        .putExtra("isFromLogin", true)
                                        .putExtra("isNewMember", isNewMember)
                                        .putExtra("quickLoginBean", quickLoginResultBean.getRETURN_DATA()));
                            } else {
                                //注册
                                startActivity(new Intent(WechatBindMobileActivity.this, VipRegistActivity.class)
                                        .putExtra("mobile", mUsername)
                                        .putExtra("source", "RegistSuccessActivity")
                                        .putExtra("type", "quick")
                                        .putExtra("isNewMember", isNewMember)
                                        .putExtra("quickLoginBean", quickLoginResultBean.getRETURN_DATA()));
                            }
                        }
                    } else {
                        ToastUtil.showToast(quickLoginResultBean.getRETURN_DESC());
                    }
                } else {
                    ToastUtil.showToast("绑定失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                Log.i(msg);
                ToastUtil.showToast("绑定失败:" + msg);
            }
        });
    }

    /**
     * EDIT_MOBILE is the result code that bindMessage sets on success.
     */
    private final int EDIT_MOBILE = 0x1002;
    private final int EDIT_EMAIL = 0x1005;

    /**
     * Sends the number and code to the bindTelephone service. On a success code it stores the
     * returned token, sets EDIT_MOBILE as the result and returns to MainActivity.
     */
    private void bindMessage() {
        BindMessage bindMessage = new BindMessage();

        RequestData<BindMessage> requestData = new RequestData<>();

        HashMap<String, Object> param = new HashMap<>();
        param.put("phoneNumber", message_et.getText().toString().trim());
        param.put("phoneValidatingCode", checkcode_et.getText().toString().trim());
        ServiceManger.getInstance().bindTelephone(param, new BaseRequestCallback<BindTelephoneData>() {
            @Override
            public void onSubscribe(Disposable d) {
                WechatBindMobileActivity.this.addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("绑定中...", null);
            }

            @Override
            public void onSuccess(BindTelephoneData bindTelephoneData) {
                if (bindTelephoneData.getRETURN_CODE().equals("S0A00000")) {
                    ToastUtil.showToast(bindTelephoneData.getRETURN_DESC());
                    BindTelephoneData.BindData bindData = bindTelephoneData.getRETURN_DATA();
                    // The stored token is replaced only when the reply carries a non-empty one, so
                    // an empty or missing token leaves the previous value in place.
                    if (null != bindData && !TextUtils.isEmpty(bindData.getToken())) {
                        PreferencesUtils.getInstance().put(
                                "token",
                                bindData.getToken());
                    }
                    WechatBindMobileActivity.this.setResult(EDIT_MOBILE, getIntent());

                    startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    ToastUtil.showToast(bindTelephoneData.getRETURN_DESC());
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
        });
    }
}
