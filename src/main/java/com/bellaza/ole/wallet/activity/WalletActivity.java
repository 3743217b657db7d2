/*
 * Shows a wallet screen with the member's points, either a member panel or a normal-user panel,
 * and a member payment code drawn as both a barcode and a QR code. onCreate reads the cached
 * member info, fills the points label and panels, then starts the switch request, the points
 * request and the code request, which finish in any order, so the switch reply can override the
 * panel visibility set by initData. Each code reply redraws the code and starts a countdown whose
 * finish fetches a new code, so the code refreshes in a loop. The single countdownTimer field is
 * shared by that loop, the refresh row and onDestroy.
 */
package com.bellaza.ole.wallet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.activity.IntegralDetailActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeResponse;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeSwitchResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

/**
 * description：wallet
 **/
public class WalletActivity extends BaseActivity {
    /**
     * Assigned by the generated WalletActivity_ViewBinding, so these must stay non-private and
     * keep their types.
     */
    @BindView(R.id.tx_refresh) TextView tx_refresh;
    @BindView(R.id.im_barcode) ImageView im_barcode;
    @BindView(R.id.im_qr_code) ImageView im_qr_code;
    @BindView(R.id.ll_refresh) LinearLayout ll_refresh;
    @BindView(R.id.tx_point_two) TextView tx_point_two;
    @BindView(R.id.tx_member_card) TextView tx_member_card;
    @BindView(R.id.tx_show_number) TextView tx_show_number;
    @BindView(R.id.tx_point) TextView tx_point;
    @BindView(R.id.rl_member) RelativeLayout rl_member;
    @BindView(R.id.rl_normal_user) RelativeLayout rl_normal_user;
    @BindView(R.id.ll_point) LinearLayout ll_point;
    @BindView(R.id.ll_yhq) LinearLayout ll_yhq;
    @BindView(R.id.tx_bind_card) TextView tx_bind_card;
    /**
     * Cached member profile from the application; may be null, in which case initData and
     * getMemberPoint do nothing.
     */
    private MemberinfoBean memberinfoBean;
    /**
     * At most one live timer; startTime and onDestroy cancel the previous one before dropping it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData and the requests, because they all write to the bound
        // views.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("电子钱包");
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        initData();
        getPointPayDynamicCodeSwitch();
        getDynamicCode();
        // Manual refresh restarts the cycle; startTime cancels the running timer, so repeated taps
        // do not stack timers.
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDynamicCode();
            }
        });
    }

    private void initData() {
        if (memberinfoBean != null) {
            String bindStatus = memberinfoBean.member_id;
            String points = memberinfoBean.points;
            // An empty or non-positive value shows the no-points label; for example "0" gives that
            // label, while "120" shows "120积分".
            if (StringUtils.isEmpty(points) || Integer.valueOf(points) <= 0) {
                tx_point.setText("暂无积分");
            } else {
                tx_point.setText(points+"积分");
            }
            // An empty member_id means no bound member card, so the normal-user panel is shown
            // instead of the member panel.
            if (StringUtils.isEmpty(bindStatus)) {
                rl_member.setVisibility(View.GONE);
                rl_normal_user.setVisibility(View.VISIBLE);
            } else {
                rl_member.setVisibility(View.VISIBLE);
                rl_normal_user.setVisibility(View.GONE);
            }
            // Replaces the cached points with the server value once that request returns.
            getMemberPoint();
        }
    }

    /**
     * 会员支付码开关
     */
    private void getPointPayDynamicCodeSwitch() {
        ServiceManger.getInstance().getPointPayDynamicCodeSwitch(new BaseRequestCallback<PointPayDynamicCodeSwitchResponse>() {
            @Override
            public void onSuccess(PointPayDynamicCodeSwitchResponse response) {
                Log.d("switchPointDynamicCode:" + new Gson().toJson(response));
                // Anything other than state 200 with status "on" (compared ignoring case, so "ON"
                // also counts) turns the member code off; a failed request leaves the panels as
                // initData set them.
                if (response != null && 200 == response.getState_code()) {
                    PointPayDynamicCodeSwitchResponse.DynamicInfo data = response.getData();
                    if (data != null && "on".equalsIgnoreCase(data.getSwitch_status())) {//开启
                        switchPointDynamicCode(true);
                    } else {//关闭
                        switchPointDynamicCode(false);
                    }
                } else {//关闭
                    switchPointDynamicCode(false);
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("switchPointDynamicCode:" + error);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Non-members always get the normal-user panel whatever the switch says; members get the
     * member panel only when the switch is on, and neither panel when it is off.
     */
    private void  switchPointDynamicCode(boolean b) {
        if (memberinfoBean != null && !StringUtils.isEmpty(memberinfoBean.member_id)) {
            if (b) {
                rl_member.setVisibility(View.VISIBLE);
            } else {
                rl_member.setVisibility(View.GONE);
            }
            rl_normal_user.setVisibility(View.GONE);
        } else {
            rl_normal_user.setVisibility(View.VISIBLE);
            rl_member.setVisibility(View.GONE);
        }
    }

    /**
     * 会员支付动态码
     */
    private void getDynamicCode() {
        ServiceManger.getInstance().getPointPayDynamicCode(new BaseRequestCallback<PointPayDynamicCodeResponse>() {
            @Override
            public void onSuccess(PointPayDynamicCodeResponse response) {
                // A non-200 reply or missing data neither redraws the code nor starts a new timer,
                // so automatic refresh stops until the user taps the refresh row.
                if (response != null && 200 == response.getState_code()) {
                    PointPayDynamicCodeResponse.DynamicInfo data = response.getData();
                    if (data != null) {
                        initCode(data.getDynamic_code(), data.getPoint());
                        // dynamic_time is taken as a whole number of seconds until the next
                        // refresh.
                        startTime(Integer.valueOf(data.getDynamic_time()));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    private void initCode(String dynamic_code , String point_balance) {
        tx_refresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tx_refresh.getPaint().setAntiAlias(true);//抗锯齿
        tx_show_number.setVisibility(View.VISIBLE);
        // Shows only the first four characters followed by five stars, for example "1234567890"
        // becomes "1234*****"; this requires the code to have at least four characters.
        String number = dynamic_code.substring(0, 4);
        number = number + "*****";
        tx_member_card.setText(number);
        // Barcode is drawn at 285 by 90 dp, converted to pixels for this screen, on a transparent
        // background.
        Bitmap qrCodeb = QRCodeEncoder.syncEncodeBarcode(dynamic_code , DisplayUtil.dip2px(this, 285), DisplayUtil.dip2px(this, 90), Color.TRANSPARENT);
        if (qrCodeb != null) {
            im_barcode.setImageBitmap(qrCodeb);
        }
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(dynamic_code, DisplayUtil.dip2px(this, 150));
        if (qrCode != null) {
            im_qr_code.setImageBitmap(qrCode);
        }
        // The listener is replaced on each refresh, so confirming always reveals the latest code;
        // a later refresh masks it again and shows the button again.
        tx_show_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWhiteAlertDialog("温馨提示","会员支付码数字仅用户支付时向商家展示，请勿发送给他人","知道了",
                        true, true, new CommonDiaglog2.OnConfimClickListerner() {
                            @Override
                            public void OnCancelfimClick() {

                            }

                            @Override
                            public void OnConfimClick() {
                                tx_member_card.setText(dynamic_code);
                                tx_show_number.setVisibility(View.GONE);
                            }
                        });
            }
        });
        tx_point_two.setText("(可用积分"+point_balance+")");
    }

    /**
     * 动态码刷新
     */
    private void startTime(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Duration is seconds times 1000 ms, for example 60 gives 60000 ms; ticks each second only
        // log the remaining time, and only onFinish acts.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("DynamicCodeActivity 倒计时: " + DateTimeUtil.formatMines(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Starts the next request, which on success calls startTime again, closing the
                // refresh loop.
                getDynamicCode();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from requesting a new code after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Coupon and points rows open their detail screens, and the bind-card text starts the card
     * binding flow.
     */
    @OnClick({R.id.ll_yhq, R.id.ll_point, R.id.tx_bind_card})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yhq://优惠券
                startActivity(new Intent(this, NewCouponManagerActivity.class));
                break;
            case R.id.ll_point://积分
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;
            case R.id.tx_bind_card:
                MemberUtils.pushBindCardVc(mContext);
                break;
            default:
                break;
        }
    }

    private void getMemberPoint() {
        // Without a member number no request is made and the label keeps the value from initData.
        if (memberinfoBean != null && !StringUtils.isEmpty(memberinfoBean.member_no)) {
            ServiceManger.getInstance().getMemberPoint(memberinfoBean.member_no, new BaseRequestCallback<PointInfoResponse>() {
                @Override
                public void onSuccess(PointInfoResponse response) {
                    if (response.getState_code() == 200 && response.getData() != null) {
                        String resultPoint = response.getData().getAvailable_points();
                        // Same label rule as initData; only a positive balance is written back to
                        // the cached member info, so a zero reply leaves the older cached points
                        // in place.
                        if (StringUtils.isEmpty(resultPoint) || Integer.valueOf(resultPoint) <= 0) {
                            resultPoint = "暂无积分";
                        } else {
                            resultPoint = resultPoint + "积分";
                            memberinfoBean.points = response.getData().getAvailable_points();
                            BaseApplication.getInstance().saveMemberInfo(memberinfoBean);
                        }
                        tx_point.setText(resultPoint);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
            });
        }
    }

}
