/*
 * Drives a password-recovery screen. The user enters a phone number, requests an SMS code and
 * types the new password twice. When required, the user also types a four-character picture code
 * drawn on the device. Every text change re-runs checkInfo, which enables the SMS-code button only
 * for a valid mobile number and the next button only when the inputs pass their length rules.
 * Tapping the SMS button starts a 61-second countdown, decides from the timestamp list whether the
 * picture code is required, and calls UserManger.fetchMobileCode. Tapping next checks that both
 * passwords match and have 6 to 20 characters, verifies the picture code if shown, then calls
 * UserManger.findPwd.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.TextUtil;
import com.google.gson.Gson;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RetrievePwdActivity extends BaseActivity {
    @BindView(R.id.auth_mobile_edt)
    DelEditText phoneEdt;
    @BindView(R.id.tx_code_edt)
    DelEditText txCodeEdt;
    /**
     * Row holding the picture-code input; it is visible, together with line2_iv, only while
     * ifShowCode is true.
     */
    @BindView(R.id.tx_layout)
    LinearLayout tx_layout;
    @BindView(R.id.line2_iv)
    ImageView line2_iv;
    @BindView(R.id.piccode_iv)
    ImageView piccode_iv;
    @BindView(R.id.sms_code_edt)
    DelEditText smsCodeEdt;
    @BindView(R.id.auth_code_txt)
    TextView authCodeTxt;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.password_config_edt)
    EditText passwordConfigEdt;
    /**
     * Clear icon for the new-password field; shown only while that field is focused and non-empty,
     * and tapping it empties the field.
     */
    @BindView(R.id.setonenew_clear)
    ImageView setonenew_clear;
    /**
     * Clear icon for the confirmation field, shown under the same rule; when hidden it becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    @BindView(R.id.password_delete_iv)
    ImageView delete_iv;

    private String mPhone;
    private String mPassword;
    private String mConfirmPassword;
    /**
     * Replaced by the result of filterTimeStamp before each SMS request; more than five remaining
     * entries makes the picture code mandatory.
     */
    private ArrayList<Long> timeStapList = new ArrayList<>();
    /**
     * Created anew on each SMS-button tap; the failure callback of the SMS request cancels it and
     * calls onFinish to end the countdown early.
     */
    private CountDownTimerUtil mCountDownTimerUtil;
    /**
     * Set only by showOrHidePicCode; checkInfo and findPassword read it to decide whether the
     * picture code is required.
     */
    private boolean ifShowCode = false;
    /**
     * Text of the latest picture code, replaced by each successful refreshPicCode and compared
     * case-insensitively in findPassword.
     */
    private String mIvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        // Views must be bound before refreshPicCode draws into piccode_iv and before initLister
        // attaches watchers to the bound fields.
        ButterKnife.bind(this);
        setBarTitle("找回密码");
        refreshPicCode();
        initLister();
    }

    /**
     * Attaches the same validation to all five inputs: any edit re-runs checkInfo, so the button
     * states track the current text.
     */
    private void initLister() {
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });
        txCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });

        smsCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });

        passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });

        passwordConfigEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });
        // Shared by both password fields; it repeats the clear-icon part of checkInfo so the icons
        // follow focus moves as well as edits. The confirmation check runs second, so when that
        // field is focused and non-empty its icon wins and the other icon is hidden.
        View.OnFocusChangeListener focus = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String password_content = passwordEdt.getText().toString().trim();
                String password_confrim_content = passwordConfigEdt.getText().toString().trim();
                if (!TextUtil.isEmpty(password_content) && passwordEdt.isFocused()) {
                    setonenew_clear.setVisibility(View.VISIBLE);
                    delete_iv.setVisibility(View.GONE);
                } else {
                    setonenew_clear.setVisibility(View.GONE);
                }
                if (!TextUtil.isEmpty(password_confrim_content) && passwordConfigEdt.isFocused()) {
                    delete_iv.setVisibility(View.VISIBLE);
                    setonenew_clear.setVisibility(View.GONE);
                } else {
                    delete_iv.setVisibility(View.INVISIBLE);
                }
            }
        };
        passwordEdt.setOnFocusChangeListener(focus);
        passwordConfigEdt.setOnFocusChangeListener(focus);
    }

    /**
     * 监测输入合法性
     */
    private void checkInfo() {
        // Caches the trimmed phone in mPhone; the SMS-code button is enabled only when
        // TelCheckUtil.isMobileNO accepts it.
        mPhone = phoneEdt.getText().toString().trim();
        if (TelCheckUtil.isMobileNO(mPhone)) {
            authCodeTxt.setEnabled(true);
        } else {
            authCodeTxt.setEnabled(false);
        }

        String password_content = passwordEdt.getText().toString().trim();
        String password_confrim_content = passwordConfigEdt.getText().toString().trim();

        // Same icon rule as the focus listener, so typing into a focused field shows or hides its
        // clear icon at once.
        if (!TextUtil.isEmpty(password_content) && passwordEdt.isFocused()) {
            setonenew_clear.setVisibility(View.VISIBLE);
            delete_iv.setVisibility(View.GONE);
        } else {
            setonenew_clear.setVisibility(View.GONE);
        }
        if (!TextUtil.isEmpty(password_confrim_content) && passwordConfigEdt.isFocused()) {
            delete_iv.setVisibility(View.VISIBLE);
            setonenew_clear.setVisibility(View.GONE);
        } else {
            delete_iv.setVisibility(View.INVISIBLE);
        }
        // Next stays disabled unless the phone is valid, the SMS code is non-empty and both
        // trimmed passwords have 6 to 20 characters. The SMS code is not trimmed, so a single
        // space counts as non-empty. For example, "abc12" (5 characters) keeps the button off and
        // "abc123" (6) allows it. Equality of the two passwords is checked only on click.
        if (TelCheckUtil.isMobileNO(mPhone)
                && !TextUtil.isEmpty(smsCodeEdt.getText().toString())
                && password_content.length() >= 6 && password_content.length() <= 20
                && password_confrim_content.length() >= 6 && password_confrim_content.length() <= 20) {
            // When the picture code is required, at least one non-blank character must also be
            // typed; whether it is correct is checked only in findPassword.
            if (ifShowCode) {  //如果需要输入图形验证码
                if (txCodeEdt.getText().toString().trim().length() > 0) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
            } else {
                nextBtn.setEnabled(true);
            }
        } else {
            nextBtn.setEnabled(false);
        }
    }


    /**
     * All six clickable views route here; the view id selects the action.
     */
    @OnClick({R.id.title_back_layout, R.id.auth_code_txt, R.id.setonenew_clear, R.id.password_delete_iv, R.id.piccode_iv, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout: {
                finish();
            }
            break;
            // The countdown starts before the request is sent, running 61000 ms with a tick every
            // 1000 ms on authCodeTxt; the request's onFailed ends it early.
            case R.id.auth_code_txt:
                //倒计时
                mCountDownTimerUtil = new CountDownTimerUtil(61000, 1000, authCodeTxt, "LOGIN", "获取验证码");
                mCountDownTimerUtil.start();
                sendMsgValidateCode();
                break;
            // Fields are read again and trimmed, so " abc123 " is sent as "abc123". Mismatch is
            // reported before length, so "abc123" against "abc124" gives the mismatch toast even
            // though both lengths are valid.
            case R.id.next_btn:
                mPhone = phoneEdt.getText().toString().trim();
                String verify_code = smsCodeEdt.getText().toString().trim();
                mPassword = passwordEdt.getText().toString().trim();
                mConfirmPassword = passwordConfigEdt.getText().toString().trim();
                if (!mPassword.equals(mConfirmPassword)) {
                    ToastUtil.showToast("两次填写密码不一致");
                    return;
                }
                //密码位数6~20位
                if (mPassword.length() < 6 || mPassword.length() > 20) {
                    ToastUtil.showToast("请输入6~20位密码，包含数字、字母或字符的组合");
                    return;
                }
                findPassword(mPhone, verify_code, mPassword);
                break;
            case R.id.setonenew_clear:
                //清空密码内容
                passwordEdt.setText("");
                break;
            case R.id.password_delete_iv:
                //清空确认密码内容
                passwordConfigEdt.setText("");
                break;
            // Draws a new picture code, which also replaces mIvCode, so any code already typed
            // must now match the new image.
            case R.id.piccode_iv:
                refreshPicCode();
                break;

        }
    }

    //刷新验证码
    private void refreshPicCode() {
        try {
            // Renders four characters at 70 by 25 dp into piccode_iv, then reads the code into
            // mIvCode. An exception is only logged, leaving mIvCode at its previous value, which
            // is null if no code was ever stored.
            RxCaptcha.build()
                    .backColor(200)
                    .codeLength(4)
                    .fontSize(40)
                    .lineNumber(0)
                    .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                    .type(RxCaptcha.TYPE.CHARS)
                    .into(piccode_iv);
            mIvCode = RxCaptcha.build().getCode();
        } catch (Exception e) {
            Log.i("异常:" + e.getMessage());
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendMsgValidateCode() {
        //手机号不能为空
        if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // The picture-code requirement is decided before each SMS request, so the captcha row can
        // appear right after the user asks for a code.
        showOrHidePicCode();
        // The phone and "FIND_PASSWORD" go to UserManger.fetchMobileCode; the callbacks show a
        // progress dialog on start and hand the subscription to addDisposable.
        UserManger.fetchMobileCode(phoneEdt.getText().toString().trim(), "FIND_PASSWORD", new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onStart() {
                showProgressDialog("短信验证码发送中...", null);
            }

            @Override
            public void onSuccess(OleBaseResponse res) {
                dismissProgressDialog();
                if (res != null) {
                    Log.e("获取验证码结果是:" + new Gson().toJson(res));
                    // Only state code 200 counts as sent; any other code shows the server's
                    // message, and a null response shows a generic failure toast.
                    if (res.getState_code() == 200) {//代表发送成功
                        ToastUtil.showToast("验证码已发送");
                    } else {
                        ToastUtil.showToast(res.getMessage());
                    }
                } else {
                    ToastUtil.showToast("获取验证码失败");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                // cancel stops further ticks, and onFinish is invoked directly so its finish
                // handling runs now instead of after 61 seconds.
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil.onFinish();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                // Dismisses the dialog and draws a fresh picture code, so the image shown before
                // the request is replaced once it ends.
                dismissProgressDialog();
                refreshPicCode();
            }
        });
    }

    /**
     * 根据验证码获取时间戳判断是否需要显示图行验证码
     */
    private void showOrHidePicCode() {
        // The list is replaced by filterTimeStamp's result. With more than five entries left (for
        // example six), the row and divider appear and ifShowCode becomes true; five or fewer hide
        // them.
        timeStapList = filterTimeStamp(timeStapList);
        if (timeStapList.size() > 5) {
            tx_layout.setVisibility(View.VISIBLE);
            line2_iv.setVisibility(View.VISIBLE);
            ifShowCode = true;
        } else {
            tx_layout.setVisibility(View.GONE);
            line2_iv.setVisibility(View.GONE);
            ifShowCode = false;
        }
        // Re-run so nextBtn reflects the changed picture-code requirement immediately.
        checkInfo();
    }

    /**
     * 请求找回密码服务
     *
     * @param mobile
     * @param verify_code
     * @param password
     */
    private void findPassword(String mobile, String verify_code, String password) {
        // Both sides are lowercased, so typing "ab3x" matches an image showing "AB3X"; a blank
        // entry or a mismatch each stops with a toast before any request.
        if (ifShowCode) {
            String tx_code = txCodeEdt.getText().toString().trim().toLowerCase();
            String iv_code = mIvCode.toLowerCase();
            if (tx_code.length() == 0) {
                ToastUtil.showToast("请输入图形验证码");
                return;
            }
            if (!tx_code.equals(iv_code)) {
                ToastUtil.showToast("图形验证码输入有误,请检查");
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("sms_verify_code", verify_code);
        map.put("password", password);
        map.put("mobile", mobile);
        // Sends mobile, password and SMS code. On success a toast is shown and LoginActivity is
        // started without finishing this activity. On failure the message is shown, and onEnd
        // closes the dialog.
        UserManger.findPwd(mobile, password, verify_code, new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onStart() {
                showProgressDialog("请求中...", null);
            }

            @Override
            public void onSuccess(OleBaseResponse res) {
                ToastUtil.showToast("找回密码成功");
                Intent intent = new Intent();
                intent.setClass(RetrievePwdActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

}
