/*
 * Shows a membership-upgrade screen where the user must tick an agreement box before a member card
 * is activated for a member number. The number comes from the "member_no" intent extra and falls
 * back to MemberUtils when that extra is empty. The "isFromLogin" extra decides which EventBus
 * event is posted after success. Activation runs through UserManger.activeMemberCard behind a
 * progress dialog. Half a second after success, BaseApplication's address flag chooses between
 * returning to the originating activity and opening EditGoodsAddressActivity.
 */
package com.bellaza.ole.personalcenter.activity;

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
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 华润通激活
 */

public class ActiveHRTActivity extends BaseActivity {

    @BindView(R.id.activehrt_bt)
    Button activehrt_bt;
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
    /**
     * Member number sent to the activation request, set once in initView.
     */
    private String memberNo;
    /**
     * True when the screen was opened from login, which changes the success event and saves the
     * login status.
     */
    private boolean isFromLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_hrt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView dereferences the bound views and
        // would hit nulls otherwise.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("会员升级");
        initView();
    }


    private void initView() {
        memberNo = getIntent().getStringExtra("member_no");
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        // A null or empty extra falls back to the member number that MemberUtils supplies.
        if (StringUtils.isNullOrEmpty(memberNo)) {
            memberNo = MemberUtils.fetchMemerberMemberNo();
        }
        // Tapping anywhere on the row toggles the checkbox, which in turn fires the change
        // listener below.
        agree_layout.setOnClickListener(view -> agree_iv.setChecked(!agree_iv.isChecked()));
        // The button's enabled state follows the checkbox on every change. Until the first change,
        // it keeps whatever state the layout gives it.
        agree_iv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            activehrt_bt.setEnabled(agree_iv.isChecked());
        });
        tx_one.setOnClickListener(view -> fetchProtolContent("华润通隐私政策"));
        tx_two.setOnClickListener(view -> fetchProtolContent("华润通平台会员服务协议"));
        // Title back and system back both route to backOrigialActivity, so the two leave this
        // screen the same way.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().backOrigialActivity();
            }
        });

    }

    @Override
    public void onBackPressedSupport() {
        BaseApplication.getInstance().backOrigialActivity();
    }

    @OnClick({R.id.activehrt_bt,})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.activehrt_bt) {
            // Guards the request even if the button can be clicked while the box is unchecked: the
            // user sees a toast and no call is made.
            if(!agree_iv.isChecked()){
                ToastUtil.showToast("请阅读并同意华润通相关政策及协议");
                return;
            }

            activeHrt();

        }
    }

    /**
     * 激活会员卡
     */

    private void activeHrt() {
        UserManger.activeMemberCard(memberNo, new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSuccess(OleBaseResponse response) {
                dismissProgressDialog();
                // From login, the last login status is saved and "user_login_success" is posted.
                // Otherwise "user_center_reload" is posted.
                if (isFromLogin) {
                    OleCacheUtils.saveLastLoginStatus(true);
                    EventBus.getDefault().post("user_login_success");
                } else {
                    EventBus.getDefault().post("user_center_reload");
                }

                ToastUtil.showToast("华润通激活成功！");
                // Waits 500 ms before navigating. runOnUiThread keeps the navigation on the main
                // thread whichever looper the Handler was created on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            // When the address flag is true, the app returns to the original
                            // activity. When it is false, the address editor opens instead.
                            if (BaseApplication.getInstance().fetchAddressFlag()) {
                                BaseApplication.getInstance().backOrigialActivity();
                            } else {
                                startActivity(new Intent(mContext, EditGoodsAddressActivity.class));
                            }
                        });
                    }
                }, 500);

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to addDisposable so it can be tracked with the
                // activity's other requests.
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                // On failure the dialog is dismissed and the message is shown. Concatenating with
                // "" turns a null message into the text "null" instead of throwing.
                dismissProgressDialog();
                ToastUtil.showToast("" + msg);
            }
        });

    }

}
