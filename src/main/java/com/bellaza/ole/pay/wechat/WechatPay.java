package com.bellaza.ole.pay.wechat;

import android.app.Activity;

import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.WechatUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * WeChat payment for one order: the pay parameters signed by the server (wx_pay_param, or the
 * paySign of the older flow) are sent to WeChat as a PayReq. WeChat's answer comes back to the
 * app's WXPayEntryActivity; when the request cannot be sent (no WeChat, bad parameters) a
 * PAY_FAIL event is posted, which the paying screen turns into the result page.
 */
public class WechatPay {
    private final Activity mContext;
    private final IWXAPI api;

    public WechatPay(Activity context) {
        this.mContext = context;
        this.api = WXAPIFactory.createWXAPI(context, WechatUtil.APPID);
        api.registerApp(WechatUtil.APPID);
    }

    public void pay(String payParam) {
        Log.v("微信支付参数：" + payParam);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(mContext, "请先安装微信客户端");
            EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
            return;
        }
        try {
            JSONObject json = new JSONObject(payParam);
            PayReq req = new PayReq();
            req.appId = json.optString("appid", WechatUtil.APPID);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            if (!api.sendReq(req)) {
                ToastUtil.showToast(mContext, "微信支付调起失败");
                EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
            }
        } catch (Exception e) {
            Log.i("微信支付参数解析失败：" + e.getMessage());
            ToastUtil.showToast(mContext, "支付参数错误");
            EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
        }
    }
}
