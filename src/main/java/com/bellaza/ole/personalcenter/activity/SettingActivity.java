/*
 * Each row opens its own screen with the base class's animated start; only the change-mobile
 * screen gets an extra, a "title". Logging out is a two-step path: a confirmation dialog, then
 * UserManger.loginOut. The request is tied to this activity's disposables and shows a progress
 * dialog while it runs. Going to the home page and finishing are done in onEnd, not in onSuccess,
 * which does nothing.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.view.CommonDiaglog2;

import io.reactivex.disposables.Disposable;

/**
 * Settings of the logged-in member: change password, change the bound mobile, unbind the member
 * card, cancel the account, about, and log out (after which the home page is shown).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("设置");
            initBackButton();
        }
        // Every id must exist in the layout; findViewById returns null for a missing one and
        // setting its listener would throw.
        findViewById(R.id.setting_pwd_layout).setOnClickListener(this);
        findViewById(R.id.setting_mobile_layout).setOnClickListener(this);
        findViewById(R.id.setting_unbind_card_layout).setOnClickListener(this);
        findViewById(R.id.setting_zx_layout).setOnClickListener(this);
        findViewById(R.id.setting_about_layout).setOnClickListener(this);
        findViewById(R.id.setting_login_out_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_pwd_layout:
                startActivityWithAnim(PwdSettingActivity.class);
                break;
            case R.id.setting_mobile_layout:
                // The shared mobile screen receives its title through the "title" extra.
                startActivityWithAnim(new Intent(this, ModifiyMobileActivity.class).putExtra("title", "更换手机号"));
                break;
            case R.id.setting_unbind_card_layout:
                startActivityWithAnim(UnbindCardActivity.class);
                break;
            case R.id.setting_zx_layout:
                startActivityWithAnim(ZxActivity.class);
                break;
            case R.id.setting_about_layout:
                startActivityWithAnim(AboutActivity.class);
                break;
            case R.id.setting_login_out_btn:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    private void confirmLogout() {
        showWhiteAlertDialog("提示", "确定要退出登录吗？", "退出", "取消", true, false, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                // Logout starts only after the member confirms; cancelling leaves the dialog's
                // choice with no effect.
                logout();
            }

            @Override
            public void OnCancelfimClick() {
            }
        });
    }

    private void logout() {
        // Raw callback type, so the reply is taken as a plain Object and ignored.
        UserManger.loginOut(new BaseRequestCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("退出中……", null);
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onEnd() {
                // The progress dialog is dismissed before navigating away, then the home page
                // opens and this screen closes.
                dismissProgressDialog();
                goToHomePage();
                finish();
            }
        });
    }
}
