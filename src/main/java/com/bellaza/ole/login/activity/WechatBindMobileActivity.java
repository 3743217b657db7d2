/*
 * Lets a user who signed in through WeChat bind a mobile number: the WeChat logo, openId, unionId
 * and name arrive as intent extras, and the user enters a phone number and an SMS code, plus a
 * picture captcha when that row is shown. Sending the SMS code starts a 60-second countdown on the
 * button, shared through count, timer, startTimer and timerDisposable. One text watcher on all
 * three inputs runs textChange, which enables the finish button only when the inputs are complete.
 * Finishing calls wechatBindPhone, which either saves the member and leaves or checks the card
 * state. Leaving by back or the title bar logs out first.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberOpenCardBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 微信登录绑定手机号
 */
public class WechatBindMobileActivity extends BaseActivity {


    @BindView(R.id.message_et)
    public DelEditText message_et;
    @BindView(R.id.checkcode_et)
    public DelEditText checkcode_et;
    @BindView(R.id.checkcode_bt)
    public Button checkcode_bt;
    @BindView(R.id.finish_btn)
    public Button finish_bt;


    @BindView(R.id.check_xy)
    public CheckBox check_xy;//是否选中协议

    @BindView(R.id.im_head)
    public ImageView im_head;


    /**
     * Copied from the intent in onCreate. They are sent as head_img_url, open_id, union_id and
     * nick_name when binding.
     */
    private String logo, openId, unionId, name;

    @BindView(R.id.tx_one)
    TextView tx_one;
    @BindView(R.id.tx_two)
    TextView tx_two;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_bind_mobile_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinishUtils.getInstance().addActivity(WechatBindMobileActivity.this);
        // The extras are read before initView because initView loads logo into im_head.
        logo = getIntent().getStringExtra("logo");
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        name = getIntent().getStringExtra("name");
        initTitleViews();
        initView();

    }

    @Override
    public void onBackPressedSupport() {
        // Back press logs out instead of simply closing. finish() sits in onEnd, so the screen
        // closes whatever the logout result is.
        UserManger.loginOut(new BaseRequestCallback() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onStart() {
                showProgressDialog("退出中...", null);
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
                finish();
            }
        });
    }

    @OnClick({R.id.title_back_layout, R.id.piccode_iv, R.id.checkcode_bt,R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                // Same logout-then-finish path as onBackPressedSupport, so both ways out behave
                // alike.
                UserManger.loginOut(new BaseRequestCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog("退出中...", null);
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onEnd() {
                        dismissProgressDialog();
                        finish();
                    }
                });

                break;
            case R.id.piccode_iv:
                refreshPicCode();
                break;
            case R.id.checkcode_bt:
                // The number is checked here before startTimer, so an invalid number neither sends
                // an SMS nor starts the countdown.
                if (!TelCheckUtil.isMobileNO(message_et.getText().toString().trim())) {
                    ToastUtil.showToast("手机号码有误，请检查");
                    return;
                }
                startTimer();
                break;
            case R.id.finish_btn:
                /**完成绑定*/
                if (!check_xy.isChecked()) {
                    ToastUtil.showToast("您未同意相关协议");
                    return;
                }
                wechatBindPhone();
                break;
        }
    }

    /**
     * ButterKnife.bind must run before any bound field is touched. Every field used below is null
     * until then.
     */
    private void initView() {
        title_name_tv = findViewById(R.id.title_name_tv);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty("手机号码绑定"))
            setBarTitle("手机号码绑定");
        message_et.setHint("请输入手机号码");
        message_et.setInputType(InputType.TYPE_CLASS_PHONE);
        // One watcher is shared by the phone, SMS-code and captcha fields, so an edit to any of
        // them re-runs textChange.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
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
        message_et.addTextChangedListener(textWatcher);
        checkcode_et.addTextChangedListener(textWatcher);
        pic_code_et.addTextChangedListener(textWatcher);
        LoadImageUtil.getInstance().loadIconImage(im_head, logo, true, R.drawable.ic_tx_b);
        tx_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchProtolContent("万家线上平台用户服务协议");
            }
        });
        tx_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchProtolContent("Ole lifestyle隐私声明");
            }
        });

        // The captcha row starts hidden. A code is still drawn now, so mIvCode holds a value if
        // showOrHidePicCode later reveals the row.
        pic_code_ll.setVisibility(View.GONE);
        refreshPicCode();
    }

    /**
     * Countdown state; count is restored to 60 and startTimer cleared in onComplete or stopTimer.
     */
    int count = 60;
    Timer timer;
    /**
     * Guards against a second SMS request while a countdown is running. It is set true in
     * startTimer and cleared in onComplete or stopTimer.
     */
    boolean startTimer = false;
    Disposable timerDisposable;

    /**
     * The order here matters. The captcha rule is re-checked and the SMS request is sent before
     * the flag is set. If the request fails, its onFailed calls stopTimer, which resets the
     * countdown state.
     */
    private void startTimer() {
        if (startTimer) {
            return;
        }
        showOrHidePicCode();
        sendMsgValidateCode(message_et.getText().toString().trim());
        startTimer = true;
        timer = new Timer();
        timer.purge();//清除现在缓存的所有timertask被设为无效
        // TimerTask runs on the Timer's own thread and pushes values into the emitter.
        // observeOn(mainThread) moves onNext and onComplete to the UI thread, so they can change
        // checkcode_bt.
        Observable.create(
                (ObservableOnSubscribe<Integer>) e -> {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            count--;
                            if (count > 0) {
                                e.onNext(count);
                            } else {
                                e.onComplete();
                            }
                        }
                    }, 0, 1000);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so stopTimer can dispose the subscription when the SMS request
                        // fails or the activity is destroyed.
                        timerDisposable = d;
                        Log.i("开始了");
                    }

                    @Override
                    public void onNext(@NonNull Integer value) {
                        checkcode_bt.setText("重获验证码" + "(" + value + ")");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Cancelling the Timer stops its background thread. Without this the task
                        // would keep firing after the stream completed.
                        timer.cancel();
                        count = 60;
                        startTimer = false;
                        checkcode_bt.setText("获取验证码");
                    }
                });
    }

    /**
     * Resets everything startTimer set up. Both null checks are needed because this can run from
     * onDestroy before any countdown was started.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        count = 60;
        startTimer = false;
        checkcode_bt.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread and subscription before teardown, so no tick reaches checkcode_bt
        // after the activity is gone.
        stopTimer();
        super.onDestroy();
    }

    /****************************************图形验证码******************************************/
    @BindView(R.id.pic_code_ll)
    LinearLayout pic_code_ll;
    @BindView(R.id.pic_code_et)
    EditText pic_code_et;
    @BindView(R.id.piccode_iv)
    ImageView piccode_iv;

    /**
     * Text of the captcha currently drawn in piccode_iv. wechatBindPhone compares it
     * case-insensitively with pic_code_et.
     */
    private String mIvCode;

    /**
     * Enables the finish button only when three things hold: the SMS code is non-empty, the phone
     * text passes TelCheckUtil.isMobileNO after StringUtils.getStringNoBlank, and, if the captcha
     * row is shown, its field is non-empty. For example, a valid number plus code "1234" with
     * ifShowCode false enables it. With ifShowCode true and an empty captcha it stays disabled.
     */
    private void textChange() {
        boolean isphone = TelCheckUtil.isMobileNO(StringUtils.getStringNoBlank(message_et.getText().toString()));
        if (checkcode_et.getText().toString().length() > 0) {
            if (ifShowCode) {
                if (isphone) {
                    finish_bt.setEnabled(!(pic_code_et.getText().toString().length() <= 0));
                } else {
                    finish_bt.setEnabled(false);
                }
            } else {
                if (isphone) {
                    finish_bt.setEnabled(true);
                } else {
                    finish_bt.setEnabled(false);
                }
            }
        } else {
            finish_bt.setEnabled(false);
        }
    }

    /**
     * 刷新图形验证码
     */
    private void refreshPicCode() {
        // Draws a new 4-character captcha into piccode_iv and then reads its code into mIvCode.
        // Any exception is only logged, so mIvCode keeps its previous value.
        try {
            RxCaptcha.build().backColor(200)
                    .codeLength(4)
                    .fontSize(40)
                    .lineNumber(0)
                    .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                    .type(RxCaptcha.TYPE.CHARS).into(piccode_iv);
            mIvCode = RxCaptcha.build().getCode();
        } catch (Exception e) {
            Log.i("异常:" + e.getMessage());
        }
    }

    private ArrayList<Long> timeStapList = new ArrayList<>();
    /**
     * True while the captcha row is visible. textChange and wechatBindPhone then also require the
     * captcha.
     */
    private boolean ifShowCode = false;

    private void showOrHidePicCode() {
        Log.i("来了");
        // The row is shown when filterTimeStamp returns more than 5 entries, that is 6 or more.
        // textChange runs afterwards because toggling ifShowCode changes what the finish button
        // needs.
        timeStapList = filterTimeStamp(timeStapList);
        if (timeStapList.size() > 5) {
            pic_code_ll.setVisibility(View.VISIBLE);
            ifShowCode = true;
        } else {
            pic_code_ll.setVisibility(View.GONE);
            ifShowCode = false;
        }
        textChange();
    }

    /**
     * 发送短信验证码
     */
    private void sendMsgValidateCode(String phone) {
        // This repeats the check in onViewClicked, but by then startTimer has already called
        // showOrHidePicCode.
        if (!TelCheckUtil.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码有误，请检查");
            return;
        }
        UserManger.fetchMobileCode(phone, "SMS_CODE_LOGIN", new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("发送短信中...", null);
            }

            @Override
            public void onSuccess(OleBaseResponse bean) {
                ToastUtil.showToast("验证码已发送");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the activity's addDisposable so the request can be tracked with
                // its other subscriptions.
                addDisposable(d);
            }

            @Override
            public void onFailed(String error_message) {
                // On failure the countdown is reset at once, so the user can request a code again.
                stopTimer();
                ToastUtil.showToast(error_message);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();

            }
        });
    }


    /**
     * 微信等授权登录
     */
    private void wechatBindPhone() {
        String phone = message_et.getText().toString().trim();
        if (!TelCheckUtil.isMobileNO(phone)) {
            ToastUtil.showToast("手机号码有误，请检查");
            return;
        }
        String validoeCode = checkcode_et.getText().toString().trim();
        if (TextUtils.isEmpty(validoeCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The captcha is checked on the client against mIvCode, and only when the row is shown.
        // Both sides are lower-cased, so "AbC1" matches "abc1".
        if (ifShowCode) {
            String pc_code = pic_code_et.getText().toString().trim().toLowerCase();
            String pic_code = mIvCode.toLowerCase();
            if (pc_code.length() == 0) {
                ToastUtil.showToast("请输入图形验证码");
                return;
            }
            if (!pc_code.equals(pic_code)) {
                ToastUtil.showToast("图形验证码输入有误,请检查");
                return;
            }
        }
        Map<String, Object> loginMap = new HashMap<>();
        loginMap.put("head_img_url", "" + logo);
        loginMap.put("mobile", "" + phone);
        loginMap.put("mobile_verify_login", "Y");
        loginMap.put("nick_name", "" + name);
        loginMap.put("open_id", "" + openId);
        loginMap.put("sms_verify_code", validoeCode);
        loginMap.put("union_id", "" + unionId);
        // 日志中不输出短信验证码
        Map<String, Object> logMap = new HashMap<>(loginMap);
        logMap.remove("sms_verify_code");
        Log.i("微信绑定手机参数是:" + new Gson().toJson(logMap));
        UserManger.wechatLogin(loginMap, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onStart() {
                showProgressDialog("登录中...", null);

            }

            @Override
            public void onSuccess(MemberInfoResultBean bean) {
                // Each condition must hold to act. A non-200 state_code or null data does nothing
                // beyond onEnd.
                if (200 == bean.state_code) {
                    if (bean.data != null) {
                        // A non-empty member_no means the bind produced a logged-in member.
                        // Otherwise the account goes through checkMemberOpenCardState.
                        if (!StringUtils.isNullOrEmpty(bean.data.member_no)) {
                            // 登录成功后，开启自动登录
                            OleCacheUtils.saveLastLoginStatus(true);
                            // 保存用户信息
                            BaseApplication.getInstance().saveMemberInfo(bean.data);
                            Intent intent = getIntent();
                            // The result codes mark how this screen was reached. If both extras
                            // are present, the later setResult(2000) wins.
                            if (intent.getStringExtra("jscallback") != null) {
                                setResult(1000, intent);
                            }
                            if (intent.getSerializableExtra("pushlinkToBean") != null) {
                                setResult(2000, intent);
                            }
                            // After login, the app either returns to the screen that began the
                            // flow or opens the address editor, depending on fetchAddressFlag.
                            if (BaseApplication.getInstance().fetchAddressFlag()) {
                                BaseApplication.getInstance().backOrigialActivity();
                            } else {
                                startActivity(new Intent(mContext, EditGoodsAddressActivity.class));
                            }
                        } else {
                            checkMemberOpenCardState(bean.data);
                        }
                    }
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
                // A new captcha is drawn after every attempt, so a failed attempt cannot reuse the
                // one just shown.
                refreshPicCode();

            }

            @Override
            public void onFailed(String error_message) {
                dismissProgressDialog();
                ToastUtil.showToast("" + error_message);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

        });
    }

    /**
     * 会员开卡状态查询
     *
     * @param memberinfoBean
     */
    private void checkMemberOpenCardState(MemberinfoBean memberinfoBean) {
        // Runs only when the bind returned member data with an empty member_no. The returned
        // is_open_card flag picks between the two screens in onSuccess.
        UserManger.checkOpenCardState(memberinfoBean, new BaseRequestCallback<MemberOpenCardBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("检查开卡状态...", null);
            }

            @Override
            public void onSuccess(MemberOpenCardBean data) {
                // An opened card sends the mobile on to MemberUtils.pushBindCardVc. Otherwise
                // VipRegistActivity opens with the mobile as its "mobile" extra.
                if (data.is_open_card) {
                    MemberUtils.pushBindCardVc(mContext, memberinfoBean.mobile, true);
                } else {
                    startActivity(new Intent(mContext, VipRegistActivity.class).putExtra("mobile", "" + memberinfoBean.mobile));
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error_message) {
                ToastUtil.showToast(error_message);
            }
        });
    }
}
