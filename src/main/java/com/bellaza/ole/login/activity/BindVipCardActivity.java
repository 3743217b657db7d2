/*
 * Screen that binds a member card to a mobile number once the user ticks the agreement box.
 * onCreate binds the views, reads the isFromLogin extra and runs init. init chooses the mobile
 * number and wires the checkbox, the agreement links and the title back button. A bind click calls
 * UserManger.bindMemberCard. On success, the screen either opens ActiveHRTActivity to activate the
 * card, or posts a string event on EventBus and returns to the original activity. Both the system
 * back and the title back go through logout, which signs out first when the screen was reached
 * from login.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.login.model.MemberBindCardinfoBean;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindVipCardActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are unusable before it.
     */
    @BindView(R.id.bindCard_bind)
    Button bindCard_bind;
    @BindView(R.id.agree_iv)
    CheckBox agree_iv;
    @BindView(R.id.agree_layout)
    LinearLayout agree_layout;
    @BindView(R.id.ll_new_agree)
    LinearLayout ll_new_agree;
    @BindView(R.id.tx_one)
    TextView tx_one;
    @BindView(R.id.tx_two)
    TextView tx_two;

    private String mobile;
    /**
     * Read from the intent, and false when absent. It decides which event a successful bind posts
     * and whether leaving this screen signs the user out.
     */
    private boolean isFromLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindvipcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init(), which dereferences the bound views.
        ButterKnife.bind(this);
        FinishUtils.getInstance().addActivity(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.vipCard_bindVip);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        init();
    }

    @Override
    public void onBackPressedSupport() {
        logout();
    }

    @OnClick({R.id.bindCard_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindCard_bind:
                // The checkbox listener only changes the button when the box is toggled, so the
                // click is checked again here.
                if (!agree_iv.isChecked()) {
                    ToastUtil.showToast("请阅读并同意华润通相关政策及协议");
                    return;
                }
                bindMemberInfo();
                break;
        }
    }

    private void init() {
        mobile = getIntent().getStringExtra("mobile");
        // Falls back to the stored member mobile when the intent carries no number or an empty
        // one.
        if (StringUtils.isNullOrEmpty(mobile)) {
            mobile = MemberUtils.fetchMobile();
        }
        // Tapping anywhere on the agreement row toggles the box, which in turn fires the listener
        // below.
        agree_layout.setOnClickListener(mView -> agree_iv.setChecked(!agree_iv.isChecked()));

        this.agree_iv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the bind button enabled only while the agreement is ticked.
            bindCard_bind.setEnabled(agree_iv.isChecked());
        });
        tx_one.setOnClickListener(v -> fetchProtolContent("华润通隐私政策"));
        tx_two.setOnClickListener(v -> fetchProtolContent("华润通平台会员服务协议"));
        // Replaces the default title back action so it also runs logout.
        title_back_layout.setOnClickListener(v -> logout());
    }

    private void bindMemberInfo() {
        // The callback shows a progress dialog in onStart, hands the subscription to
        // addDisposable, and hides the dialog in onEnd.
        UserManger.bindMemberCard(mobile, new BaseRequestCallback<MemberBindCardinfoBean>() {

            @Override
            public void onStart() {
                showProgressDialog("绑卡中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(MemberBindCardinfoBean response) {
                // Activation is needed only when member_no is non-empty and crtflag is false. For
                // example, member_no "M1" with crtflag false opens activation, while an empty
                // member_no takes the success branch whatever crtflag is.
                if (!StringUtils.isNullOrEmpty(response.member_no) && !response.crtflag) {
                    //需要激活
                    Log.i("需要激活华润通会员");
                    Intent i = new Intent(mContext, ActiveHRTActivity.class);
                    i.putExtra("member_no", response.member_no);
                    i.putExtra("isFromLogin", isFromLogin);
                    startActivity(i);
                    // Finishing here means going back from the activation screen does not return
                    // to this one.
                    finish();
                } else {
                    //不需要激活
                    Log.i("不需要激活华润通会员");
                    if (isFromLogin) {
                        // 如果是从登录界面注册过来，则发送登录成功state
                        OleCacheUtils.saveLastLoginStatus(true);
                        EventBus.getDefault().post("user_login_success");
                    } else {
                        EventBus.getDefault().post("user_center_reload");
                    }
                    ToastUtil.showToast("恭喜你，绑卡成功！");
                    // new Handler() uses the looper of the thread running onSuccess, and
                    // runOnUiThread makes backOrigialActivity run on the UI thread either way, 500
                    // ms after the toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                BaseApplication.getInstance().backOrigialActivity();
                            });
                        }
                    }, 500);
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    /**
     * When reached from login, the screen finishes only in onEnd, after the sign-out request
     * completes; onSuccess does nothing. Otherwise it finishes at once.
     */
    private void logout() {
        if (isFromLogin) {
            UserManger.loginOut(new BaseRequestCallback() {
                @Override
                public void onStart() {
                    showProgressDialog("退出中...", null);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Object response) {

                }

                @Override
                public void onEnd() {
                    dismissProgressDialog();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
