// Stand-in for the UnionPay payment SDK (com.unionpay): a billing stand-in written from this app's callers; no payment is ever made.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The payment screen started by UPPayAssistEx.startPay. It shows nothing and closes at once, answering
 * "pay_result" = "cancel": the payment was not made. (Declared in the app's manifest.)
 */
public class UPPayResultActivity extends Activity {
    static final String EXTRA_ORDER_INFO = "order_info";
    static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, result);
        finish();
    }
}
