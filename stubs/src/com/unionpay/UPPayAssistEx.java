// Stand-in for the UnionPay payment SDK (com.unionpay): a billing stand-in written from this app's callers; no payment is ever made.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a UnionPay payment. No payment service is reachable here: the payment screen (UPPayResultActivity)
 * is started for result with request code 10 and returns at once with "pay_result" = "cancel", i.e.
 * unpaid, to the activity's onActivityResult.
 */
public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, UPPayResultActivity.class);
        intent.putExtra(UPPayResultActivity.EXTRA_ORDER_INFO, orderInfo);
        intent.putExtra(UPPayResultActivity.EXTRA_MODE, mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
