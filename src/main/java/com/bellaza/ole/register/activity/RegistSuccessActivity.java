/*
 * Shows the screen reached after registration. onCreate binds the views, hides the back control,
 * starts an arrow animation, sizes the banner button to the device width and asks the server
 * whether a new-user popup should open. One click handler routes to the VIP registration screen,
 * to MainActivity, or just finishes. The phone lookup and the card binding follow one callback
 * pattern: each subscription goes to addDisposable, and a progress dialog spans the request. Page
 * statistics start in onResume and end in onPause under a single page name.
 */
package com.bellaza.ole.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.invitation.model.InvitationDialogInfo;
import com.bellaza.ole.invitation.model.InvitationDialogResponse;
import com.bellaza.ole.personalcenter.activity.VipCardActivity;
import com.bellaza.ole.register.model.BindMemberInfoResultBean;
import com.bellaza.ole.register.model.CheckMemberByMobileInfoResultBean;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.login.activity.VipRegistActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: RegistSuccessActivity
 * @Describe: 注册成功activity
 */
public class RegistSuccessActivity extends BaseActivity {
    @BindView(R.id.regist_arrow_iv)
    ImageView regist_arrow_iv;
    @BindView(R.id.regist_next_btn)
    ImageView regist_next_btn;
    private String mobilePhone;
    /**
     * Shared statistics key for the click events and for the page start/end calls in onResume and
     * onPause.
     */
    private final String pageName = "pageview_sign_up_success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before regist_arrow_iv or regist_next_btn is used below, since those fields
        // stay null until the binding fills them.
        ButterKnife.bind(this);
        initTitleViews();
        //获取手机号
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        // Both the inherited field and a fresh id lookup are set to GONE, so the title bar offers
        // no back control on this screen.
        title_back_layout.setVisibility(View.GONE);
        findViewById(R.id.title_back_layout).setVisibility(View.GONE);

        setBarTitle(R.string.register);
        // title_iv_1 serves as the skip action here; its click lands in onViewClicked.
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("跳过");

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.regist_arrow_anim);
        regist_arrow_iv.startAnimation(animation);

        // The cast assumes the button's parent is a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) regist_next_btn.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        // Height keeps a 750:255 ratio to the width, multiplying before dividing to keep
        // precision: a 1080-pixel-wide device gives 1080 * 255 / 750 = 367 (integer division drops
        // the .2).
        layoutParams.height = BaseApplication.getDeviceWidth() * 255 / 750;

        // Reassigning the params makes the view request a new layout at the changed size.
        regist_next_btn.setLayoutParams(layoutParams);

        // Called on every onCreate, so a recreated activity asks the server again.
        getNewUserDialog();

    }

    /**
     * One handler serves all three ids; the binding class forwards each click here.
     */
    @OnClick({R.id.title_iv_1, R.id.regist_next_btn, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_next_btn:
                OleStatService.onEvent(mContext, pageName, "signup_success_click_more", "点击尊享更多礼遇");
                // Passes the caller's "mobile" extra and a source tag naming this screen to
                // VipRegistActivity; this screen stays open behind it.
                String mobile = getIntent().getStringExtra("mobile");
                startActivity(new Intent(mContext, VipRegistActivity.class).putExtra("source", "RegistSuccessActivity").putExtra("mobile", mobile));
                break;
            case R.id.title_iv_1:
                OleStatService.onEvent(mContext, pageName, "signup_success_click_skip", "点击跳过");
                Intent i = new Intent(mContext, MainActivity.class);
                // CLEAR_TOP removes activities above an existing MainActivity in the task, and
                // finish() also drops this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty parameter map. Only a non-null response whose data has isShow equal to "Y"
     * opens the popup; any other result, and any failure, shows nothing.
     */
    public void getNewUserDialog() {
        HashMap<String, String> map = new HashMap<>(1);
        ServiceManger.getInstance().getNewUserDialog(map, new BaseRequestCallback<InvitationDialogResponse>() {
            @Override
            public void onSuccess(InvitationDialogResponse dialogResponse) {

                if (dialogResponse != null && dialogResponse.getRETURN_DATA() != null &&
                        "Y".equals(dialogResponse.getRETURN_DATA().getIsShow())) {
                    InvitationDialogInfo responseData = dialogResponse.getRETURN_DATA();

                    RewardInfo rewardInfo = new RewardInfo();
                    rewardInfo.setImageUrl(responseData.getImg());
                    rewardInfo.setDirectUrl(responseData.getUrl());
                    rewardInfo.setRulestateval("3");
                    rewardInfo.setButtonText("");
                    rewardInfo.setLinkTo(null);

                    Intent intent = new Intent(RegistSuccessActivity.this, WindowActivity.class);
                    intent.putExtra("rewardInfo", rewardInfo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RegistSuccessActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    //根据手机号 查询用户信息
    private void checkMemberInfoByMobile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobilePhone);
        map.put("focusshopid", "123");
        map.put("channel", "ole");
        ServiceManger.getInstance().checkMemberByMobile(map, new BaseRequestCallback<CheckMemberByMobileInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // onStart shows the progress dialog and onEnd dismisses it, so the dialog covers
                // the whole request.
                showProgressDialog("请求中...", null);
            }

            @Override
            public void onSuccess(final CheckMemberByMobileInfoResultBean response) {

                // Only this return code reaches the flag check. The card-already-bound code shows
                // a toast and opens MainActivity with index 3, and any other code shows the
                // server's own description.
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    if (response.getRETURN_DATA() != null && response.getRETURN_DATA().getFlag() != null) {
                        // Flag "1" asks whether to bind the existing card: confirm calls
                        // bindMemberInfo with an empty name and ID number, cancel opens
                        // VipRegistActivity and finishes the tracked activity list.
                        if (response.getRETURN_DATA().getFlag().equals("1")) {
                            final CustomDiaglog diaglog = new CustomDiaglog(mContext, "检测到您已是Olé会员 是否一键绑卡？", "否", "是");
                            diaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void OnConfimClick() {
                                    bindMemberInfo(mobilePhone, "", "");
                                }

                                @Override
                                public void onCanleClick() {
                                    String mobile = getIntent().getStringExtra("mobile");
                                    startActivity(new Intent(mContext, VipRegistActivity.class).putExtra("source", "RegistSuccessActivity").putExtra("mobile", mobile));
                                    diaglog.cancel();
                                    FinishUtils.getInstance().finishActivityList();
                                }
                            });
                            diaglog.show();
                        } else if (response.getRETURN_DATA().getFlag().equals("0")) {
                            String mobile = getIntent().getStringExtra("mobile");
                            startActivity(new Intent(mContext, VipRegistActivity.class).putExtra("source", "RegistSuccessActivity").putExtra("mobile", mobile));
                        }
                        // Runs for any non-null flag right after the dialog is shown or the
                        // register screen started, so it does not wait for the user's choice in
                        // the dialog.
                        FinishUtils.getInstance().finishActivityList();
                    }
                } else if ("E1B120028".equals(response.getRETURN_CODE())) {
                    //'E1B120028','该会员卡已与其他账号绑定'
                    ToastUtil.showToast("该会员卡已与其他账号绑定");
                    startActivityWithAnim(new Intent(RegistSuccessActivity.this, MainActivity.class).putExtra("index", 3));
                } else {
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }


            @Override
            public void onFailed(String errorMsg) {
                // Logs the message and shows a generic toast instead of the server text.
                super.onFailed(errorMsg);
                Log.i("请求出错" + errorMsg);
                ToastUtil.showToast("请求出错，请稍后再试");
            }
        });
    }

    /**
     * @param mobile    手机号
     * @param guestname 会员名称
     * @param idcard    证件号码
     */
    private void bindMemberInfo(String mobile, String guestname, String idcard) {
        // Unlike the lookup, the dialog is shown before the call rather than in onStart; onEnd
        // still dismisses it.
        showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // From the binding dialog, name and ID number arrive as empty strings and are sent as they
        // are.
        map.put("guestname", guestname);
        map.put("idcard", idcard);
        ServiceManger.getInstance().bindMemberInfo(map, new BaseRequestCallback<BindMemberInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BindMemberInfoResultBean bindMemberInfoResultBean) {
                if (bindMemberInfoResultBean != null) {
                    String retDesc = bindMemberInfoResultBean.getRETURN_DESC();
                    // Success is recognised by comparing the description text rather than a return
                    // code.
                    if (retDesc.equals("绑定会员卡信息成功")) {
                        ToastUtil.showToast("恭喜你，绑卡成功");
                        // Posts a plain String event on the default EventBus, for subscribers that
                        // react to that string.
                        EventBus.getDefault().post("user_center_reload");
                        // The Handler uses the looper of the thread running onSuccess; the 2000 ms
                        // delay leaves the success toast visible before VipCardActivity opens with
                        // CLEAR_TOP and this screen finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //跳会员卡界面
                                Intent i = new Intent(mContext, VipCardActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                        }, 2000);

                    } else if (retDesc.equals("绑定会员卡信息失败")) {
                        ToastUtil.showToast(retDesc);
                    } else {
                        ToastUtil.showToast(retDesc);
                    }
                } else {

                    // A null response body is reported with a fixed failure text.
                    ToastUtil.showToast("绑定会员卡信息失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();

            }

            @Override
            public void onFailed(String errorMsg) {
                // Shows the raw error message and, unlike the lookup's onFailed, does not call
                // super.onFailed.
                ToastUtil.showToast(errorMsg);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_success;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onPageStart in onResume under the same pageName, so each visible period is
        // timed once.
        OleStatService.onPageEnd(this, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();

        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
