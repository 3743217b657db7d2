/*
 * Logs the mode and the order info, then hands both to UPPayAssistEx.startPay with the two middle
 * arguments left null.
 */
package com.bellaza.ole.pay.unionpay;

import android.app.Activity;

import com.bellaza.ole.utils.Log;
import com.unionpay.UPPayAssistEx;

public class UnionPay {

    public void unionPay(Activity activity, String orderInfo, String unionPayModel) {
        Log.v("在" + unionPayModel + "模式下调用银联支付参数：" + orderInfo);
        UPPayAssistEx.startPay(activity, null, null, orderInfo, unionPayModel);
    }


}
