/*
 * Runs a two-step form: the target field and the code field, where each edit reruns textChange to
 * enable or disable the send-code and bind buttons. sendCheckCode validates the target and starts
 * a count-down when the server returns the success code. bind validates both fields and calls the
 * e-mail or phone bind request. A non-null countDownTimer marks a running count-down; it keeps the
 * send-code button disabled and blocks new sends until onFinish clears it or onDestroy cancels it.
 * A successful bind ends in bound.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.model.BindTelephoneData;
import com.bellaza.ole.register.model.SendMsgCodeInfoResultBean;
import com.bellaza.ole.utils.DESEncryptUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds an e-mail address or a mobile number to the account, from the personal data screen. The
 * intent says which with "type" ("email" or "mobile"), gives the bar title as "title" and, for an
 * e-mail, the bound address as "email". A code is sent to the address or number
 * (crv.ole.email.sendEmail, crv.ole.app.sms.sendPhoneValidateCode) and binding checks it
 * (crv.ole.email.bindEmail, crv.ole.appV2.user.bindTelephone). On success the screen closes with
 * RESULT_OK; the personal data screen reloads the user's data whatever the result.
 */
public class BindMessageActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate.
     */
    private static final String TITLE = "title", TYPE = "type", EMAIL = "email";
    private static final String TYPE_EMAIL = "email";
    /**
     * The RETURN_CODE value that every callback here treats as success.
     */
    private static final String SUCCESS_CODE = "S0A00000";
    /** Seconds before another code can be asked for. */
    private static final int COUNT_DOWN_SECONDS = 60;

    @BindView(R.id.message_et)
    DelEditText message_et;
    @BindView(R.id.checkcode_et)
    DelEditText checkcode_et;
    @BindView(R.id.checkcode_bt)
    Button checkcode_bt;
    @BindView(R.id.finish_btn)
    Button finish_bt;

    /** True when an e-mail address is bound, false for a mobile number. */
    private boolean isEmail;
    /**
     * Non-null exactly while a count-down runs: startCountDown sets it, and onFinish and onDestroy
     * clear it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        // Any type other than "email", including a missing extra, binds a mobile number.
        isEmail = TYPE_EMAIL.equals(getIntent().getStringExtra(TYPE));
        String title = getIntent().getStringExtra(TITLE);
        if (title_name_tv != null) {
            // A missing or empty title extra falls back to a default picked by type.
            title_name_tv.setText(!TextUtils.isEmpty(title) ? title : (isEmail ? "绑定邮箱" : "绑定手机"));
        }
        if (isEmail) {
            message_et.setHint("请输入邮箱地址");
            message_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // When the bound address is given, it prefills the field so it can be sent again or
            // replaced.
            String email = getIntent().getStringExtra(EMAIL);
            if (!TextUtils.isEmpty(email)) {
                message_et.setText(email);
            }
        } else {
            message_et.setHint("请输入手机号码");
            message_et.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        checkcode_et.setHint("请输入验证码");
        checkcode_bt.setText("获取验证码");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }
        };
        // The same watcher sits on both fields, so every edit rechecks both buttons.
        message_et.addTextChangedListener(textWatcher);
        checkcode_et.addTextChangedListener(textWatcher);
        // Runs once at start so the buttons begin in the right state: disabled for an empty mobile
        // field, enabled for send-code when a valid prefilled e-mail is present.
        textChange();
    }

    @OnClick({R.id.checkcode_bt, R.id.finish_btn, R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkcode_bt:
                sendCheckCode();
                break;
            case R.id.finish_btn:
                bind();
                break;
            case R.id.title_back_layout:
                hideSoftInput();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from running against the views of a destroyed
            // screen.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private String message() {
        return message_et.getText().toString().trim();
    }

    private String checkCode() {
        return checkcode_et.getText().toString().trim();
    }

    /**
     * An e-mail is matched against the platform's address pattern and a mobile through
     * TelCheckUtil, both on the trimmed text.
     */
    private boolean isMessageValid() {
        return isEmail ? Patterns.EMAIL_ADDRESS.matcher(message()).matches() : TelCheckUtil.isMobileNO(message());
    }

    private void textChange() {
        // While the count-down runs the code button stays disabled.
        if (countDownTimer == null) {
            // The button is left alone during a count-down; onFinish clears the timer and calls
            // this again so the button follows the field.
            checkcode_bt.setEnabled(isMessageValid());
        }
        // Bind needs a valid target and any non-blank code; the code's length is not checked
        // further.
        finish_bt.setEnabled(isMessageValid() && checkCode().length() > 0);
    }

    /**
     * Same test as isMessageValid, but it toasts which check failed and returns false at the first
     * one.
     */
    private boolean checkMessage() {
        if (TextUtils.isEmpty(message())) {
            ToastUtil.showToast(isEmail ? "请输入邮箱地址" : "请输入手机号码");
            return false;
        }
        if (!isMessageValid()) {
            ToastUtil.showToast(isEmail ? "邮箱地址输入有误" : "手机号码输入有误");
            return false;
        }
        return true;
    }

    private void sendCheckCode() {
        // A tap during a count-down does nothing, and an invalid target only gets checkMessage's
        // toast.
        if (countDownTimer != null || !checkMessage()) {
            return;
        }
        if (isEmail) {
            sendEmailCode(message());
        } else {
            sendMsgValidateCode(message());
        }
    }

    /** Sends the code to the e-mail address. */
    private void sendEmailCode(String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        ServiceManger.getInstance().sendEmail(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("发送中...", null);
            }

            @Override
            public void onSuccess(BaseResponseData result) {
                // The count-down starts only on the success code, so a failed send can be retried
                // at once.
                if (result == null) {
                    ToastUtil.showToast("验证码发送失败");
                } else if (SUCCESS_CODE.equals(result.getRETURN_CODE())) {
                    ToastUtil.showToast("验证码已发送至邮箱");
                    startCountDown();
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /** Sends the code to the mobile number, as the mobile binding after a WeChat login does. */
    private void sendMsgValidateCode(String phone) {
        // The body type is an inner class, so it is created through an outer
        // SendMsgCodeInfoResultBean instance.
        SendMsgCodeInfoResultBean.SendMsgCodeInfo2 body = new SendMsgCodeInfoResultBean().new SendMsgCodeInfo2();
        body.setSendPhone(phone);
        //onlyValidate：仅仅验证手机号码的真实性
        body.setSendType("onlyValidate");
        // A fresh 8-character iv is made for each request. The same value is sent in clear as "iv"
        // and is passed to encSign with the stored app key.
        String iv = ToolUtils.getRandomString(8);
        String keyApp = PreferencesUtils.getInstance().getString("encrypt_app_key");
        HashMap<String, Object> request = new HashMap<>();
        request.put("iv", iv);
        // The body's JSON goes only through encSign; only that output and the iv go into the
        // request.
        request.put("sendParam", DESEncryptUtil.encSign(keyApp, iv, new Gson().toJson(body)));
        ServiceManger.getInstance().sendPhoneValidateCode(request, new BaseRequestCallback<SendMsgCodeInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("发送中...", null);
            }

            @Override
            public void onSuccess(SendMsgCodeInfoResultBean result) {
                if (result == null) {
                    ToastUtil.showToast("验证码发送失败");
                } else if (SUCCESS_CODE.equals(result.getRETURN_CODE())) {
                    ToastUtil.showToast("验证码已发送");
                    startCountDown();
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void startCountDown() {
        // Disabled at once so a tap before the first tick cannot send again.
        checkcode_bt.setEnabled(false);
        // Runs 60 s in 1 s steps and the label shows the whole seconds left: 59999 ms left shows
        // 59 after integer division.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                checkcode_bt.setText("重获验证码(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // Cleared before textChange so that call can re-enable the button when the field
                // is still valid.
                countDownTimer = null;
                checkcode_bt.setText("获取验证码");
                textChange();
            }
        }.start();
    }

    private void bind() {
        if (!checkMessage()) {
            return;
        }
        // Reached only after checkMessage passed; a blank code gets its own toast.
        if (TextUtils.isEmpty(checkCode())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        hideSoftInput();
        if (isEmail) {
            bindEmail();
        } else {
            bindMobile();
        }
    }

    private void bindEmail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", message());
        // Both values are read from the fields at send time, so edits made after the code was sent
        // are what gets bound.
        params.put("emailValidatingCode", checkCode());
        ServiceManger.getInstance().bindEmail(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("绑定中...", null);
            }

            @Override
            public void onSuccess(BaseResponseData result) {
                if (result == null) {
                    ToastUtil.showToast("绑定失败");
                } else if (SUCCESS_CODE.equals(result.getRETURN_CODE())) {
                    ToastUtil.showToast("绑定成功");
                    bound();
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("绑定失败:" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void bindMobile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNumber", message());
        params.put("phoneValidatingCode", checkCode());
        ServiceManger.getInstance().bindTelephone(params, new BaseRequestCallback<BindTelephoneData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("绑定中...", null);
            }

            @Override
            public void onSuccess(BindTelephoneData result) {
                if (result == null) {
                    ToastUtil.showToast("绑定失败");
                } else if (SUCCESS_CODE.equals(result.getRETURN_CODE())) {
                    // Shows the server's description when there is one, otherwise a generic
                    // success text.
                    ToastUtil.showToast(TextUtils.isEmpty(result.getRETURN_DESC()) ? "绑定成功" : result.getRETURN_DESC());
                    // The account's session token changes with its mobile number.
                    BindTelephoneData.BindData bindData = result.getRETURN_DATA();
                    // The stored token is replaced only when the response carries a non-empty one;
                    // otherwise the old one stays.
                    if (bindData != null && !TextUtils.isEmpty(bindData.getToken())) {
                        PreferencesUtils.getInstance().put("token", bindData.getToken());
                    }
                    bound();
                } else {
                    Log.i("绑定手机失败:" + result.getRETURN_DESC());
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("绑定失败:" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Posts "user_center_reload", returns RESULT_OK with the incoming intent as the result data,
     * then closes.
     */
    private void bound() {
        EventBus.getDefault().post("user_center_reload");
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
