/*
 * Serves the network channel for Flutter: toasts and progress dialogs, API requests forwarded
 * through ServiceManger, payment start and link sharing. API results and payment outcomes go back
 * to Dart as a new invokeMethod call carrying the original params, not through the MethodCall
 * result. Payment arguments are held in the static payParams until syncPayResult reports the
 * outcome.
 */
package com.bellaza.ole.flutter.plugins;

import android.view.Gravity;
import android.widget.Toast;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.flutter.tools.HybridStackManager;
import com.bellaza.ole.pay.tools.PayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.utils.DialogUtil;
import com.bellaza.ole.utils.JsonUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NetworkPlugin implements MethodChannel.MethodCallHandler {

    private static NetworkPlugin networkPlugin;
    public MethodChannel methodChannel;
    /**
     * Arguments of the latest payment request; a later request overwrites them, and syncPayResult
     * sends whatever is stored, null if no payment has started.
     */
    private static Map payParams;

    public static NetworkPlugin getInstance() {
        if (networkPlugin != null) {
            return networkPlugin;
        }
        networkPlugin = new NetworkPlugin();
        return networkPlugin;
    }

    /**
     * Works on the static instance, so getInstance must have run first.
     */
    public static void registerWith(FlutterView flutterView) {
        networkPlugin.methodChannel = new MethodChannel(flutterView, OleConsts.CHANNEL_NETWORK);
        networkPlugin.methodChannel.setMethodCallHandler(networkPlugin);
    }

    /**
     * Logs a parsed response as an indented tree: map keys and list brackets at the current depth,
     * their contents four spaces deeper. Example: {a:[1]} at padding 0 logs "a", "    [", "
     * 1", "    ]". Only HashMap and ArrayList are walked; a JSONObject is logged whole as an error
     * line, anything else by toString, so a null leaf throws NullPointerException.
     */
    public static void printObject(Object data, int padding) {
        String s = "";
        for (int i = 0; i < padding; i++) {
            s = s + " ";
        }
        if (data instanceof HashMap) {
            HashMap map = (HashMap) data;
            Set<String> keySet = map.keySet();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object object = map.get(key);
                Log.v(s + key);
                printObject(object, padding + 4);
            }
        } else if (data instanceof ArrayList) {
            ArrayList list = (ArrayList) data;
            Log.v(s + "[");
            for (Object object : list) {
                printObject(object, padding + 4);
            }
            Log.v(s + "]");
        } else if (data instanceof JSONObject) {
            Log.e("=======this is json object ,======" + ((JSONObject) data).toString());
        } else {
            Log.v(s + data.toString());
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals(OleConsts.METHOD_TOAST)) {
            // A null argument shows an empty toast; anything else is shown by its toString.
            Toast.makeText(BaseApplication.getInstance(), methodCall.arguments != null ? methodCall.arguments.toString() : "", Toast.LENGTH_SHORT).show();
            result.success("ok");
        } else if (methodCall.method.equals(OleConsts.METHOD_PROGRESS_SHOW)) {
            DialogUtil.getInstance().showProgressDialog(HybridStackManager.sharedInstance().getContext());
            result.success("ok");
        } else if (methodCall.method.equals(OleConsts.METHOD_PROGRESS_DISSMISS)) {
            DialogUtil.getInstance().dissmissDialog();
            result.success("ok");
        } else if (methodCall.method.equals(OleConsts.METHOD_NETWORK)) {
            // The arguments map is passed to the service as is, with apiId naming the endpoint,
            // and is echoed back with the response.
            Map params = (Map) methodCall.arguments;
            String mothod = (String) params.get("apiId");

            // Used by the error branch of onSuccess and by onFailed; the success branch builds its
            // own map that shadows this one.
            final Map resultMap = new HashMap();

            ServiceManger.getInstance().flutterService(params, mothod, new BaseRequestCallback<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Parses and logs the response, then sends params plus data; a parse or
                    // logging failure still replies, with empty data, so each success callback
                    // produces one reply.
                    try {
                        Map<String, Object> object = JsonUtils.parseJSON2Map(jsonObject);

                        Log.v("=========log begin===========");
                        printObject(object, 0);
                        Log.v("=========log end===========");

                        Map resultMap = new HashMap();
                        resultMap.put("params", params);
                        resultMap.put("data", object);
                        methodChannel.invokeMethod(OleConsts.METHOD_NETWORK, resultMap);
                    } catch (Exception e) {
                        Log.e("flutter network result error: " + e.toString());
                        resultMap.put("params", params);
                        resultMap.put("data", new HashMap());
                        methodChannel.invokeMethod(OleConsts.METHOD_NETWORK, resultMap);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Failure also replies with params and an empty data map; errorMsg is not
                    // sent.
                    Map resultObject = new HashMap();
                    resultMap.put("params", params);
                    resultMap.put("data", resultObject);
                    methodChannel.invokeMethod(OleConsts.METHOD_NETWORK, resultMap);
                }

            });
        } else if (OleConsts.METHOD_PAYMENT.equals(methodCall.method)) {
            // apiId carries the order id here; nothing is replied now, the outcome is sent later
            // through syncPayResult.
            Map arguments = (Map) methodCall.arguments;
            String orderId = (String) arguments.get("apiId");
            payParams = arguments;
            PayPopupWindow payPopupWindow = new PayPopupWindow(HybridStackManager.sharedInstance().getContext(), orderId, 0, false);
            payPopupWindow.showPopupWindow();
        } else if (OleConsts.METHOD_SHARE_VENDOR.equals(methodCall.method)) {
            Map arguments = (Map) methodCall.arguments;
            String title = (String) arguments.get("title");
            String detail = (String) arguments.get("detail");
            String redirectURL = (String) arguments.get("redirectURL");
            String imageURL = (String) arguments.get("imageURL");

            if(!redirectURL.startsWith("http")){
                redirectURL = "http://" +redirectURL;
            }

            // The outcome callbacks show centered toasts for success, failure and cancel;
            // result.success below does not depend on them.
            UmengUtils.shareUrl(HybridStackManager.sharedInstance().getContext(), title, detail, redirectURL, imageURL, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                @Override
                public void onStart(UmengUtils.ShareType type) {

                }

                @Override
                public void onShow() {

                }

                @Override
                public void onResult(UmengUtils.ShareType type) {
                    ToastUtil.showToastAt("分享成功", Gravity.CENTER);
                }

                @Override
                public void onError(UmengUtils.ShareType type, Throwable error) {
                    ToastUtil.showToastAt("分享失败", Gravity.CENTER);
                }

                @Override
                public void onCancel(UmengUtils.ShareType type) {
                    ToastUtil.showToastAt("分享取消", Gravity.CENTER);
                }

                @Override
                public void onDismiss() {

                }
            });

            result.success("ok");
        }

    }

    /**
     * Builds the payment reply: failure and cancel add an errMsg, any other outcome adds none, and
     * each reply carries the stored payParams.
     */
    public void syncPayResult(PayResultEnum payResultEnum) {
        Map resultParmas = new HashMap();
        switch (payResultEnum) {
            case PAY_FAIL:
                resultParmas.put("errMsg", "支付失败");
                break;
            case PAY_CANCEL:
                resultParmas.put("errMsg", "用户取消支付");
                break;
            default:
                break;
        }

        resultParmas.put("params", payParams);
        methodChannel.invokeMethod(OleConsts.METHOD_PAYMENT, resultParmas);
    }
}
