/*
 * Handles WeChat SDK responses after the superclass has processed them, and reads the extra
 * message of a mini program launch response as a payment result. The message is parsed into
 * PickUpCodeBean, and its code selects cancel, success or failure. Each outcome shows the bean's
 * message, posts the matching PayResultEnum on EventBus and forwards through PayResultUtils. Other
 * response types are left entirely to the superclass.
 */
package com.bellaza.ole.wxapi;

import com.bellaza.ole.order.model.PickUpCodeBean;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler{

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);

        if (baseResp instanceof WXLaunchMiniProgram.Resp) {
            String testStr = ((WXLaunchMiniProgram.Resp)baseResp).extMsg;
            if (testStr != null) {
                PickUpCodeBean mPickUpCodeBean = null;
                // Malformed JSON is treated like a missing result: the activity closes without
                // posting any outcome.
                try {
                    mPickUpCodeBean = new Gson().fromJson(testStr,PickUpCodeBean.class);
                } catch (JsonParseException e) {
                    mPickUpCodeBean = null;
                }
                if (mPickUpCodeBean == null) {
                    finish();
                    return;
                }
                // Code -1 means cancel and 0 means success; any other code counts as failure. The
                // forward flag is 0 only for success and 1 otherwise.
                if (mPickUpCodeBean.getCode() == -1) {
                    ToastUtil.showToast(mPickUpCodeBean.getMsg());
                    Log.i("微信取消支付！！！");
                    EventBus.getDefault().post(PayResultEnum.PAY_CANCEL);
                    PayResultUtils.getInstance().forword(this,1);
                }else if (mPickUpCodeBean.getCode() == 0) {
                    ToastUtil.showToast(mPickUpCodeBean.getMsg());
                    Log.i("微信支付成功！！！");
                    EventBus.getDefault().post(PayResultEnum.PAY_SUCCESS);
                    PayResultUtils.getInstance().forword(this,0);
                }else {
                    ToastUtil.showToast(mPickUpCodeBean.getMsg());
                    Log.i("微信支付失败！！！");
                    EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
                    PayResultUtils.getInstance().forword(this,1);
                }
            }
            // Also runs when extMsg is null, so the screen never stays open after a mini program
            // response.
            finish();
        }

    }
}
