/*
 * Checks the form on the device and sends the change request only once every check passes. The
 * picture code is drawn locally with RxCaptcha; its text is kept in picCode and compared ignoring
 * case. A wrong code, or a request the server refuses, draws a new image, so the member must read
 * and type the code again. The request carries the member's mobile from MemberUtils together with
 * the old and new passwords, and a successful change closes the screen.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the login password: the old password, the new one twice and a picture code drawn here.
 * "pwd_state" "N" means the member was sent here because the current password is weak.
 */
public class PwdSettingActivity extends BaseActivity {

    @BindView(R.id.pic_code_ll)
    LinearLayout pic_code_ll;
    @BindView(R.id.pic_code_et)
    EditText pic_code_et;
    @BindView(R.id.piccode_iv)
    ImageView piccode_iv;
    @BindView(R.id.old_password_et)
    EditText oldPwdEt;
    @BindView(R.id.setPwd_pwd)
    EditText pwdEt;
    @BindView(R.id.setPwd_rePwd)
    EditText rePwdEt;
    @BindView(R.id.setold_clear)
    ImageView oldClearIv;
    @BindView(R.id.setnew_clear)
    ImageView newClearIv;
    @BindView(R.id.setPwd_clear)
    ImageView clearIv;
    @BindView(R.id.setPwd_finish)
    Button finishBtn;
    @BindView(R.id.ll_old_password)
    LinearLayout ll_old_password;

    /** The code drawn into piccode_iv. */
    private String picCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches the fields below, including refreshPicCode at the end
        // of onCreate.
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("修改密码");
            initBackButton();
        }
        // Only the exact value "N" shows the low-strength notice; a missing extra shows nothing.
        if ("N".equals(getIntent().getStringExtra("pwd_state"))) {
            ToastUtil.showToast("当前密码等级较低,请设置新密码");
        }
        // Draws the first code at start so that submit always has a picCode to compare with.
        refreshPicCode();
    }

    private void refreshPicCode() {
        // Four characters on a 70 by 25 image (sizes passed through ToolUtils.dp2), with no noise
        // lines.
        RxCaptcha.build()
                .backColor(255)
                .codeLength(4)
                .fontSize(40)
                .lineNumber(0)
                .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                .type(RxCaptcha.TYPE.CHARS)
                .into(piccode_iv);
        // Read straight after drawing, so picCode is replaced every time a new image is drawn and
        // always matches the current one.
        picCode = RxCaptcha.build().getCode();
    }

    @OnClick({R.id.piccode_iv, R.id.setold_clear, R.id.setnew_clear, R.id.setPwd_clear, R.id.setPwd_finish})
    public void onClick(View view) {
        // Tapping the image draws a new code, and each clear icon empties only its own field.
        switch (view.getId()) {
            case R.id.piccode_iv:
                refreshPicCode();
                break;
            case R.id.setold_clear:
                oldPwdEt.setText("");
                break;
            case R.id.setnew_clear:
                pwdEt.setText("");
                break;
            case R.id.setPwd_clear:
                rePwdEt.setText("");
                break;
            case R.id.setPwd_finish:
                // The keyboard is hidden before the checks, so the toast from a failed check is
                // not covered by it.
                hideSoftInput();
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // All four inputs are trimmed, so spaces at either end never become part of a password or
        // the code.
        String oldPwd = oldPwdEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();
        String rePwd = rePwdEt.getText().toString().trim();
        String code = pic_code_et.getText().toString().trim();
        // The checks run in order and the first failure shows its toast and stops; for example,
        // old "abc123" with new "abc" fails the length check before the two new fields are
        // compared.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        // Length of the trimmed new password, 6 to 20 characters inclusive: 5 fails and 20 passes.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showToast("请输入6-20位新密码");
            return;
        }
        if (!pwd.equals(rePwd)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        // Compared after trimming, so a new password that differs from the old one only by outer
        // spaces is rejected.
        if (pwd.equals(oldPwd)) {
            ToastUtil.showToast("新密码不能与原密码相同");
            return;
        }
        // Case is ignored, so "aB3d" matches a drawn "AB3D"; after a wrong entry a new image is
        // drawn, and the same guess is then compared with the new code.
        if (!code.equalsIgnoreCase(picCode)) {
            ToastUtil.showToast("图形验证码错误");
            refreshPicCode();
            return;
        }
        // The mobile comes from MemberUtils, not from the form.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", MemberUtils.fetchMobile());
        params.put("oldPassword", oldPwd);
        params.put("newPassword", pwd);
        ServiceManger.getInstance().resetPwd(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Ties the request to the activity's disposables.
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("提交中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "修改失败" : msg);
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                // Only RETURN_CODE "S0A00000" counts as success; any other reply shows
                // RETURN_DESC, or the fallback text when it is empty, and draws a new code.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast("密码修改成功");
                    finish();
                } else {
                    ToastUtil.showToast(data != null && !TextUtils.isEmpty(data.getRETURN_DESC()) ? data.getRETURN_DESC() : "修改失败");
                    refreshPicCode();
                }
            }
        });
    }
}
