package com.bellaza.ole.pay.tools;

import android.app.Activity;

/**
 * The payment-method popup opened from the Flutter pages. It is the same popup as
 * NewPayPopupWindow, for one order and amount, with or without the result page afterwards.
 */
public class PayPopupWindow extends NewPayPopupWindow {

    public PayPopupWindow(Activity mContext, String orderId, float orderAmount, boolean isToResultActivity) {
        super(mContext, orderId, orderAmount, isToResultActivity);
    }
}
