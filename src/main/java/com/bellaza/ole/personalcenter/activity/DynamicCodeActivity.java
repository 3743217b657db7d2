/*
 * Shows the member payment code as a barcode and a QR code and keeps it fresh. getDynamicCode
 * fetches the code, the point balance and a lifetime in seconds. initCode renders them, and
 * startTime arms a countdown whose finish fetches again, so the code is re-requested in a loop for
 * as long as the screen lives. Tapping the refresh area fetches at once and, on success, restarts
 * the timer. The card number text stays masked until the user confirms a warning dialog, and
 * onDestroy cancels the timer to end the loop.
 */
package com.bellaza.ole.personalcenter.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeResponse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class DynamicCodeActivity extends BaseActivity {
    @BindView(R.id.im_barcode)
    ImageView im_barcode;
    @BindView(R.id.im_qr_code)
    ImageView im_qr_code;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.tx_point)
    TextView tx_point;
    @BindView(R.id.tx_member_card)
    TextView tx_member_card;
    @BindView(R.id.tx_show_number)
    TextView tx_show_number;

    @BindView(R.id.tx_refresh)
    TextView tx_refresh;

    /**
     * At most one timer runs at a time, because startTime cancels any earlier one before arming a
     * new one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_code_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        initBackButton();
        ButterKnife.bind(this);
        setBarTitle("会员支付码");

        BaseApplication.getInstance().fetchMemberInfo();

        // The first code is requested as soon as the screen opens.
        getDynamicCode();

        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDynamicCode();
            }
        });
    }

    private void getDynamicCode() {
        ServiceManger.getInstance().getPointPayDynamicCode(new BaseRequestCallback<PointPayDynamicCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PointPayDynamicCodeResponse dynamicCodeResponse) {
                // The response is used only when state_code is 200 and data is present; otherwise
                // nothing on screen changes.
                if (dynamicCodeResponse != null && 200 == dynamicCodeResponse.getState_code()) {
                    PointPayDynamicCodeResponse.DynamicInfo dynamicInfo = dynamicCodeResponse.getData();
                    if (dynamicInfo != null) {
                        initCode(dynamicInfo.getDynamic_code(), dynamicInfo.getPoint());
                        // dynamic_time is read as a count of seconds, so "60" gives a 60-second
                        // timer.
                        startTime(Integer.valueOf(dynamicInfo.getDynamic_time()));
                    }
                }
            }
        });
    }

    /**
     * Renders one code. Both images encode the full cardNo, but the text shows only its first four
     * characters followed by five asterisks, so "12345678" shows as "1234*****".
     */
    private void initCode(final String cardNo, String point) {
        // Underlines the refresh label and turns on anti-aliasing for its paint.
        tx_refresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tx_refresh.getPaint().setAntiAlias(true);
        // Each new code makes the reveal link visible again, so the number is masked until the
        // user confirms once more.
        tx_show_number.setVisibility(View.VISIBLE);

        if (!StringUtils.isNullOrEmpty(cardNo)) {
            String temp = cardNo.substring(0, 4) + "*****";
            tx_member_card.setText(temp);
            // The barcode is 285 by 90 dp converted to pixels and the QR code is 150 dp square; a
            // null bitmap leaves the previous image in place.
            Bitmap bitmap = QRCodeEncoder.syncEncodeBarcode(cardNo, DisplayUtil.dip2px(this, 285),
                    DisplayUtil.dip2px(this, 90), 0);
            if (bitmap != null) {
                im_barcode.setImageBitmap(bitmap);
            }
            bitmap = QRCodeEncoder.syncEncodeQRCode(cardNo, DisplayUtil.dip2px(this, 150));
            if (bitmap != null) {
                im_qr_code.setImageBitmap(bitmap);
            }
            // The full number is shown, and the reveal link hidden, only after the dialog's
            // confirm button is pressed; cancelling keeps it masked.
            tx_show_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showWhiteAlertDialog("温馨提示", "会员支付码数字仅用户支付时向商家展示，请勿发送给他人",
                            "知道了", true, true, new CommonDiaglog2.OnConfimClickListerner() {
                                @Override
                                public void OnConfimClick() {
                                    tx_member_card.setText(cardNo);
                                    tx_show_number.setVisibility(View.GONE);

                                }

                                @Override
                                public void OnCancelfimClick() {

                                }
                            });
                }
            });
        }
        // The points text is set even when cardNo is null or empty.
        tx_point.setText("(可用积分" + point + ")");
    }


    /**
     * Counts down tick seconds in one-second steps; for example, tick 60 gives 60000 ms and about
     * one log line per second, then onFinish requests a new code, whose success calls startTime
     * again.
     */
    private void startTime(int tick) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(tick * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("DynamicCodeActivity" + " " + "倒计时: " + DateTimeUtil.formatMines(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                getDynamicCode();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from starting another fetch after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
