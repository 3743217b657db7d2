// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry here serves; written from this app's callers.
// A billing stand-in: no Alipay client or service is reached, and every payment comes back unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an order string to the Alipay client and waits for its answer (called off the main thread).
 * Here the answer is always the one the client gives when the user leaves without paying:
 * resultStatus "6001".
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝客户端不可用，未支付");
        return result;
    }
}
