/*
 * Drives a TextView from a CountDownTimer in one of two modes chosen by type. "LOGIN" disables the
 * view and shows whole seconds left; any other type shows 剩余 followed by an HH:mm:ss countdown
 * from DateTimeUtil.formatMines4. On finish the view shows finishText, and LOGIN mode re-enables
 * it. A null view makes both callbacks do nothing.
 */
package com.bellaza.sdk.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：验证码按钮（LOGIN）或待支付剩余时间（DZF）
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView textView;
    private final String type;
    private final String finishText;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval, TextView textView, String type) {
        this(millisInFuture, countDownInterval, textView, type, "");
    }

    public CountDownTimerUtil(long millisInFuture, long countDownInterval, TextView textView, String type, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.type = type;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) {
            return;
        }
        if ("LOGIN".equals(type)) {
            textView.setEnabled(false);
            textView.setClickable(false);
            // Integer division truncates, e.g. 59800 ms shows 59s.
            textView.setText(millisUntilFinished / 1000 + "s");
        } else {
            textView.setText("剩余" + DateTimeUtil.formatMines4(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (textView == null) {
            return;
        }
        if ("LOGIN".equals(type)) {
            textView.setEnabled(true);
            textView.setClickable(true);
        }
        textView.setText(finishText);
    }
}
