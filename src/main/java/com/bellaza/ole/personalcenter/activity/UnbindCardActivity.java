/*
 * Lets a member unbind their membership card using the stored mobile number and an SMS code.
 * onCreate fills the phone field, enables the code button only for a valid mobile number, and
 * keeps the next button's enabled state in sync through setNextBg on every edit. Tapping the code
 * button starts a 60-second countdown and requests an SMS, and showOrHidePicCode decides whether a
 * picture captcha must also be entered. It records that in ifShowCode, which both setNextBg and
 * the next-button handler read. A successful unbind posts a reload event and opens MainActivity
 * after one second.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑会员卡
 */
public class UnbindCardActivity extends BaseActivity {
    @BindView(R.id.activeBind_phone)
    TextView phoneTv;//手机号
    @BindView(R.id.activeBind_codeTxt)
    TextView codeTxt;//获取验证码
    @BindView(R.id.activeBind_code)
    EditText codeEt;
    @BindView(R.id.activeBind_next)
    Button nextBtn;
    @BindView(R.id.piccodecontainer_ll)
    LinearLayout piccodecontainer_ll;
    @BindView(R.id.piccode_iv)
    ImageView piccode_iv;
    @BindView(R.id.piccode_edt)
    DelEditText piccode_edt;
    /**
     * Text of the picture captcha last drawn by refreshPicCode; onClick compares it, ignoring
     * case, with the user's entry before unbinding.
     */
    private String mIvCode;//图形码图形数据字符
    /**
     * Replaced on each SMS request by the result of filterTimeStamp; its size decides whether the
     * picture captcha is required.
     */
    private ArrayList<Long> timeStapList = new ArrayList<>();
    /**
     * True while the picture captcha row is shown; then both the next button and the unbind
     * request also need a picture code.
     */
    private boolean ifShowCode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        FinishUtils.getInstance().addActivity(this);
        initTitleViews();
        initBackButton();
        setBarTitle("解除会员卡");
        phoneTv.setText(MemberUtils.fetchMobile());
        // The SMS button starts enabled only when the stored number passes
        // TelCheckUtil.isMobileNO.
        if (TelCheckUtil.isMobileNO(phoneTv.getText().toString())) {
            codeTxt.setEnabled(true);
        } else {
            codeTxt.setEnabled(false);
        }
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-evaluates the next button after each SMS code edit.
            @Override
            public void afterTextChanged(Editable s) {
                setNextBg();
            }
        });
        piccode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The picture code field changes the button only while ifShowCode is true.
            @Override
            public void afterTextChanged(Editable s) {
                setNextBg();
            }
        });
        // The captcha row starts hidden, and a first captcha is drawn so mIvCode is set before
        // onClick compares against it.
        piccodecontainer_ll.setVisibility(View.GONE);
        refreshPicCode();
    }

    @Override
    @OnClick({R.id.activeBind_codeTxt, R.id.activeBind_next, R.id.piccode_iv})
    public void onClick(View view) {
        super.onClick(view);
        String phone;
        switch (view.getId()) {
            case R.id.activeBind_next:
                 // Phone and SMS code must both be non-empty; the picture code is checked only
                 // while the captcha row is shown.
                 phone = phoneTv.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    if (ifShowCode) {
                        String piccodeEt = piccode_edt.getText().toString().trim().toLowerCase();
                        // Both sides are lowercased, so a captcha "aB3x" typed as "AB3X" passes.
                        String ivCode = mIvCode.toLowerCase();
                        if (piccodeEt.length() == 0) {
                            ToastUtil.showToast("请输入图形验证码");
                            return;
                        }
                        if (!piccodeEt.equals(ivCode)) {
                            ToastUtil.showToast("图形验证码有误,请检查");
                            return;
                        }
                    }
                    unbindMemberInfo(phone, code);
                } else {
                    ToastUtil.showToast("请填写手机和验证码信息");
                }
                break;
            case R.id.activeBind_codeTxt:
                phone = phoneTv.getText().toString().trim();
                // The countdown of 60 * 1000 ms with 1000 ms ticks starts before fetchSmsCode, so
                // it runs even when that call returns early on an empty number.
                new CountDownTimerUtil(60 * 1000, 1000, codeTxt, "LOGIN", "获取验证码").start();
                fetchSmsCode(phone);
                break;
            case R.id.piccode_iv://图形验证码
                refreshPicCode();
                break;
        }
    }

    /**
     * Draws a 4-character captcha of type CHARS, with no noise lines, into piccode_iv, then stores
     * the code RxCaptcha reports in mIvCode for the check in onClick.
     */
    private void refreshPicCode() {
        RxCaptcha.build()
                .backColor(200)
                .codeLength(4)
                .fontSize(40)
                .lineNumber(0)
                .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                .type(RxCaptcha.TYPE.CHARS)
                .into(piccode_iv);
        mIvCode = RxCaptcha.build().getCode();
    }

    /**
     * Enabled only when the phone is a valid mobile number and the SMS code is non-empty, plus a
     * non-empty picture code while ifShowCode is true; whether the picture code matches is checked
     * later, in onClick.
     */
    public void setNextBg() {
        if (TelCheckUtil.isMobileNO(phoneTv.getText().toString()) && !TextUtils.isEmpty(codeEt.getText())) {
            if (ifShowCode) {
                if (piccode_edt.getText().toString().length() > 0) {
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
     * Rejects an empty number with a toast; otherwise updates captcha visibility first, then asks
     * UserManger for an SMS code of type "CARD_UNBIND".
     */
    private void fetchSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        showOrHidePicCode();
        UserManger.fetchMobileCode(phone, "CARD_UNBIND", new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("短信验证码发送中...", null);
            }

            @Override
            public void onSuccess(OleBaseResponse o) {
                dismissProgressDialog();
                ToastUtil.showToast("验证码已发送");
                // Each successful send draws a new captcha, so a picture code typed earlier no
                // longer matches.
                refreshPicCode();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * With more than five entries left after filterTimeStamp, for example six, the captcha row
     * appears and ifShowCode turns true; five or fewer hide it. setNextBg then reapplies the
     * button rule to the new state.
     */
    private void showOrHidePicCode() {
        timeStapList = filterTimeStamp(timeStapList);
        if (timeStapList.size() > 5) {
            piccodecontainer_ll.setVisibility(View.VISIBLE);
            ifShowCode = true;
        } else {
            piccodecontainer_ll.setVisibility(View.GONE);
            ifShowCode = false;
        }
        setNextBg();
    }

    //解除绑定
    private void unbindMemberInfo(String mobile, String code) {
        // The progress dialog opens in onStart and closes in onEnd; a failure only shows the
        // server message.
        UserManger.unbindOpenCardState(mobile, code, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("解绑中...", null);
            }

            @Override
            public void onSuccess(OleBaseResponse baseBean) {
                ToastUtil.showToast("会员卡解除绑定成功");
                // Posts the string "user_center_reload" on the default EventBus for any
                // subscriber.
                EventBus.getDefault().post("user_center_reload");
                // After a 1000 ms delay MainActivity starts with FLAG_ACTIVITY_CLEAR_TOP, which
                // clears the activities above an existing MainActivity in the task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }, 1000);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }
}
