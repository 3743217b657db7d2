package com.bellaza.ole.pay.zfb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Alipay payment for one order. The order string signed by the server is handed to the Alipay
 * client; its answer (resultStatus, result, memo) comes back on the main thread and leads to the
 * result page, or to a PayResultEnum event when the caller shows no result page.
 */
public class Pay {
    private static final int SDK_PAY_FLAG = 1;

    /** Alipay result codes. */
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";
    private static final String STATUS_CANCEL = "6001";

    private final Activity mContext;
    private final boolean isToResultActivity;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                handleResult(result);
            }
        }
    };

    public Pay(Activity context, boolean isToResultActivity) {
        this.mContext = context;
        this.isToResultActivity = isToResultActivity;
    }

    /**
     * Pays with the order string (ali_pay_param) returned by the server.
     */
    public void pay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("支付失败");
            sendResult(result("4000", "", "订单信息为空"));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendResult(new PayTask(mContext).payV2(orderInfo, true));
            }
        }).start();
    }

    /**
     * Pays with the paySign object of the older pay-sign flow: its "orderStr" (or the whole text
     * when there is none) is the order string.
     */
    public void nativePay(String paySign, boolean isShowLoading) {
        String orderInfo = paySign;
        try {
            JSONObject json = new JSONObject(paySign);
            String orderStr = json.optString("orderStr");
            if (!TextUtils.isEmpty(orderStr)) {
                orderInfo = orderStr;
            }
        } catch (Exception e) {
            Log.i("支付宝支付参数不是JSON：" + e.getMessage());
        }
        pay(orderInfo);
    }

    private static Map<String, String> result(String resultStatus, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }

    private void sendResult(Map<String, String> result) {
        Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
        mHandler.sendMessage(msg);
    }

    private void handleResult(Map<String, String> result) {
        String resultStatus = result.get("resultStatus");
        Log.i("支付宝支付结果：" + resultStatus + " " + result.get("memo"));
        if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
            Log.i("支付宝用户支付成功！！！");
            if (isToResultActivity) {
                PayResultUtils.getInstance().forword(mContext, 0);
            } else {
                EventBus.getDefault().post(PayResultEnum.PAY_SUCCESS);
            }
        } else if (TextUtils.equals(resultStatus, STATUS_PROCESSING)) {
            // The payment is still being confirmed: the result page polls the order state.
            ToastUtil.showToast("支付结果确认中");
            if (isToResultActivity) {
                PayResultUtils.getInstance().forword(mContext, 1);
            } else {
                EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
            }
        } else if (TextUtils.equals(resultStatus, STATUS_CANCEL)) {
            Log.i("支付宝用户取消了支付！！！");
            ToastUtil.showToast("支付已取消");
            if (isToResultActivity) {
                PayResultUtils.getInstance().forword(mContext, 1);
            } else {
                EventBus.getDefault().post(PayResultEnum.PAY_CANCEL);
            }
        } else {
            Log.i("支付宝用户支付失败！！！");
            ToastUtil.showToast("支付失败");
            if (isToResultActivity) {
                PayResultUtils.getInstance().forword(mContext, 1);
            } else {
                EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
            }
        }
    }
}
