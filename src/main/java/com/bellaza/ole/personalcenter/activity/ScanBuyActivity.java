/*
 * Hosts the scan-to-buy web page in a BaseWebView and exposes a JSHook to it as "NATIVE". The page
 * calls hook methods with JSON strings, and each method parses that into GoToBean, FetchBean or
 * ToogleLoading. It then does the native work (payment popup, barcode scanner, product page,
 * login, network fetch) and answers by loading a "javascript:H5.<callback>(json)" URL. The scan
 * and pay callback names are saved in fields when the request arrives and read later in
 * onActivityResult or the EventBus payment handler, so a request must come before its result. The
 * hardware back key and the title back button both step back through web history first and only
 * then ask before leaving.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.GoToBean;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.FetchBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.ToogleLoading;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.model.Postion;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanBuyActivity extends BaseActivity {
    @BindView(R.id.webview)
    BaseWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar pg;
    JSHook jsHook = null;
    /**
     * Set by a "Scan" goTo and read when the scanner returns; while it is empty, no scan result is
     * sent to the page.
     */
    String scanCallBackStr = "";//扫码的回调
    /**
     * Set by a "Pay" goTo and read by the popup confirm handler, the union-pay result and the
     * EventBus payment result.
     */
    String payCallBackStr = "";//支付的回调
    /**
     * Order id from the latest Pay request; when it is null or empty, "" is sent in its place.
     */
    String orderId = "";//订单ID
    /**
     * Compared with requestCode in onActivityResult to pick out results whose extras carry
     * "pay_result".
     */
    private int GO_UNION_PAY_REQUEST_CODE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        ButterKnife.bind(this);
        // Starts blank; onReceivedTitle fills the bar in once the page reports its title.
        setBarTitle("");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_buy;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The method returns false without calling super, so the default back handling never
        // finishes the activity here. Leaving happens only through onBackPressed in the confirm
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                String urlCurrent = webView.getUrl();
                Log.i("后退的url是:" + urlCurrent);
            } else {
                showAlertDialog("您确定要退出扫码购吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        onBackPressed();
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10010 is the request code used when the Scan bridge call starts ScanBuyCaptureActivity.
        // For example, callback "onScan" and productCode "123" give
        // javascript:H5.onScan({"barCode":"123"}).
        if (requestCode == 10010 && resultCode == 10011 && data != null) {
            String result = data.getStringExtra("productCode");
            if (!StringUtils.isNullOrEmpty(scanCallBackStr)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("barCode", result);
                String json = new Gson().toJson(hashMap);
                String scanJsCallback = "javascript:H5." + scanCallBackStr + "(" + json + ")";
                if (webView != null) {
                    webView.loadUrl(scanJsCallback);
                }
            }
        }
        // This branch checks only the result code, whatever the request. The returned intent
        // carries a ready-made JavaScript URL under "jscallback", and it is posted so it runs on
        // the web view's message queue.
        if (resultCode == 1000) {
            if (data != null) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(data.getStringExtra("jscallback"));
                    }
                });
            }
        }
        // pay_result is forwarded to the page unchanged as "status", next to the saved orderId.
        if (requestCode == GO_UNION_PAY_REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            String pay_result = bundle.getString("pay_result");
            Log.i("银联支付结果回调了:" + pay_result);
            if (!StringUtils.isNullOrEmpty(payCallBackStr)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("orderId", StringUtils.isNullOrEmpty(orderId) ? "" : orderId);
                hashMap.put("status", pay_result);
                String json = new Gson().toJson(hashMap);
                String payCallback = "javascript:H5." + payCallBackStr + "(" + json + ")";
                if (webView != null) {
                    webView.loadUrl(payCallback);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // Becomes the barCode query value of the default URL; if the extra is missing, string
        // concatenation puts the text null there.
        String productCode = getIntent().getStringExtra("productCode");
        jsHook = new JSHook(new JsCallbackLister() {
            @Override
            public void setProperties(String jsData) {
                // Answers the page's property request by passing the fetchPropertyaInfo JSON to
                // the callback it named.
                GoToBean goToBean = new Gson().fromJson(jsData, GoToBean.class);
                Log.i("设置属性的json:" + jsData);
                if (goToBean != null) {
                    String setPropertyCallback = "javascript:H5." + goToBean.getCallback() + "(" + fetchPropertyaInfo() + ")";
                    if (webView != null) {
                        webView.loadUrl(setPropertyCallback);
                    }
                }
            }

            @Override
            public void goTo(String jsData) {
                GoToBean goToBean = new Gson().fromJson(jsData, GoToBean.class);
                if (goToBean != null) {
                    // orderAmount must be a numeric string; otherwise Float.parseFloat throws and
                    // the bridge call ends before the popup shows.
                    if ("Pay".equals(goToBean.getPageName())) {
                        Log.i("支付信息是:" + goToBean.toString());
                        //去支付时保存支付的回调
                        payCallBackStr = goToBean.getCallback();
                        String orderIdStr = (String) goToBean.getParams().get("orderId");
                        orderId = orderIdStr;
                        String orderAmt = (String) goToBean.getParams().get("orderAmount");
                        float payMoney = Float.parseFloat(orderAmt);
                        NewPayPopupWindow imageDialog = new NewPayPopupWindow(mContext, true, orderIdStr, payMoney, false);
                        // The popup's confirm callback reports status "cancel" to the page's pay
                        // callback; its cancel callback does nothing.
                        imageDialog.setOnAlterDialogClickListener(new NewPayPopupWindow.OnAlterDialogClickListener() {
                            @Override
                            public void onConfim() {
                                if (!StringUtils.isNullOrEmpty(payCallBackStr)) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("orderId", StringUtils.isNullOrEmpty(orderId) ? "" : orderId);
                                    hashMap.put("status", "cancel");
                                    String json = new Gson().toJson(hashMap);
                                    String payCallback = "javascript:H5." + payCallBackStr + "(" + json + ")";
                                    if (webView != null) {
                                        webView.loadUrl(payCallback);
                                    }
                                }
                            }

                            @Override
                            public void onCancle() {
                            }
                        });
                        imageDialog.showPopupWindow();
                    } else if ("Scan".equals(goToBean.getPageName())) {
                        if (goToBean != null) {
                            goToBean.getParams();
                            // Saved before the scanner starts, so the 10010 result in
                            // onActivityResult knows which H5 function to call.
                            scanCallBackStr = goToBean.getCallback();
                            Intent scanIntent = new Intent(mContext, ScanBuyCaptureActivity.class);
                            startActivityForResult(scanIntent, 10010);
                        }
                    } else if ("Product".equals(goToBean.getPageName())) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("productId", (String) goToBean.getParams().get("productId"));
                        intent.putExtra("skuId", (String) goToBean.getParams().get("skuId"));
                        // A type of "1" adds state "buyNow" to the product page intent; any other
                        // value opens it without that extra.
                        if ("1".equals(goToBean.getParams().get("type"))) {
                            //立即购买
                            intent.putExtra("state", "buyNow");
                        }
                        startActivity(intent);
                    } else if ("ThematicDetail".equals(goToBean.getPageName())) {

                        Log.i("忽略");
                    } else if ("Login".equals(goToBean.getPageName())) {
                        // The login callback URL is built now, so it carries the properties from
                        // before login. It is handed to MemberUtils.pushLoginVc.
                        String mCurrentLoginGoPageCallback = "javascript:H5.callback.login(" + fetchPropertyaInfo() + ")";
                        MemberUtils.pushLoginVc(mContext, mCurrentLoginGoPageCallback);
                    } else if ("CouponList".equals(goToBean.getPageName())) {
                        //优惠券页面
                        Intent intent = new Intent(mContext, CouponActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void getCurrentPosition(String jsData) {
                Log.i("请求定位:" + jsData);
                GoToBean jsonData = new Gson().fromJson(jsData, GoToBean.class);
                if (jsonData != null) {
                    if (jsonData.getCallback() != null) {
                        Postion postion = new Postion();
                        HashMap<String, String> positionHashMap = new HashMap<String, String>();
                        // Coordinates come from the application's stored enter-shop position and
                        // are turned into strings. They are not read from a live location fix.
                        positionHashMap.put("latitude", "" + BaseApplication.getInstance().fetchEnterShopLatitude());
                        positionHashMap.put("longitude", "" + BaseApplication.getInstance().fetchEnterShopLongitude());
                        postion.setPosition(positionHashMap);
                        String positionJson = new Gson().toJson(postion);
                        // When the page supplied callbackParams, they are serialized and passed
                        // back as a second argument after the position JSON.
                        if (jsonData.getCallbackParams() != null) {
                            String ts = new Gson().toJson(jsonData.getCallbackParams());
                            Log.i("定位的参数是:" + ts);
                            String mCurrentLoginGoPageCallback = "javascript:H5." + jsonData.getCallback() + "(" + positionJson + "," + ts + ")";
                            webView.loadUrl(mCurrentLoginGoPageCallback);
                        } else {
                            String mCurrentLoginGoPageCallback = "javascript:H5." + jsonData.getCallback() + "(" + positionJson + ")";
                            webView.loadUrl(mCurrentLoginGoPageCallback);
                        }
                    }
                }
            }

            @Override
            public void showToast(String jsData) {
                ToogleLoading toogleLoading = new Gson().fromJson(jsData, ToogleLoading.class);
                if (toogleLoading.getContent() != null) {
                    ToastUtil.showToast(toogleLoading.getContent());
                }
            }

            @Override
            public void toogleLoading(String jsData) {
                ToogleLoading toogleLoading = new Gson().fromJson(jsData, ToogleLoading.class);
                // Only a visible value of "1" shows the loading dialog; any other value dismisses
                // it.
                if (toogleLoading.getVisible().equals("1")) {
                    showProgressDialog("加载中...", null);
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void fetch(String jsData) {
                FetchBean jsonData = new Gson().fromJson(jsData, FetchBean.class);
                if (jsonData != null) {
                    Log.i("fetch结果是:" + jsonData.toString());
                    final String callbackStr = jsonData.getCallback();
                    // If requireLogin is "1" and the member is not logged in, the login flow
                    // starts with a fixed callback and the request is not sent at all.
                    if ("1".equals(jsonData.getRequireLogin()) && !MemberUtils.isLogin()) {
                        String mCurrentLoginGoPageCallback = "javascript:H5.callback.login('loginsuccess')";
                        MemberUtils.pushLoginVc(mContext, mCurrentLoginGoPageCallback);
                        return;
                    }
                    ServiceManger.getInstance().fetchData(jsonData.getApiId(), (Map) jsonData.getParams(), new BaseRequestCallback<String>() {
                        @Override
                        public void onSubscribe(Disposable rxDisposable) {
                            // Hands the subscription to the activity's addDisposable.
                            addDisposable(rxDisposable);
                        }

                        @Override
                        public void onSuccess(String str) {
                            if (callbackStr != null) {
                                String finalCallbackFuntion;
                                if (jsonData.getCallbackData() != null) {
                                    // The raw response text is placed directly as a JavaScript
                                    // argument, with callbackData as the second one when present.
                                    // For example, callback "list.load", response {"a":1} and
                                    // callbackData 2 give javascript:H5.list.load({"a":1},2).
                                    finalCallbackFuntion = "javascript:H5." + callbackStr + "(" + str + "," + jsonData.getCallbackData() + ")";
                                } else {
                                    finalCallbackFuntion = "javascript:H5." + callbackStr + "(" + str + ")";
                                }
                                Log.i("callback是:" + finalCallbackFuntion);
                                if (webView != null && !TextUtils.isEmpty(finalCallbackFuntion)) {

                                    // Posted to the web view so that loadUrl runs on the view's
                                    // own message queue rather than on the thread that delivered
                                    // the response.
                                    webView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadUrl(finalCallbackFuntion);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            // On failure only a toast is shown; the page's callback is never
                            // called.
                            ToastUtil.showToast(msg);
                        }
                    });
                }
            }
        });

        //获取网页标题的类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pg.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pg.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pg.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.i("title是:" + title);
                // Titles longer than 12 characters are blanked when their first 12 characters pass
                // StringUtils.isIP or they start with "http" or "www". Shorter titles, null or
                // empty ones included, are shown as given. For example, a 20-character title
                // starting with "http" is blanked, while a 10-character one is shown.
                if (!StringUtils.isNullOrEmpty(title) && title.length() > 12) {
                    if (StringUtils.isIP(title.substring(0, 12)) || title.startsWith("http") || title.startsWith("www")) {
                        setBarTitle("");
                    } else {
                        setBarTitle(title);
                    }
                } else {
                    setBarTitle(title);
                }
            }
        });
        // The page reaches every JSHook method under the JavaScript name NATIVE.
        webView.addJavascriptInterface(jsHook, "NATIVE");
        String url = OleCacheUtils.fetchH5NativeBaseUrl() + "scanCodeShopping/ShoppingCart?barCode=" + productCode;
        // Opening from "usercenter" replaces the cart URL with the entry page, which drops the
        // barcode.
        if ("usercenter".equals(getIntent().getStringExtra("fromAc"))) {
            url = OleCacheUtils.fetchH5NativeBaseUrl() + "scanCodeShopping/Enter";
            Log.i("扫码购首页是:" + url);
            Log.i("扫码购首页是:" + url);
        }
        webView.loadUrl(url);

    }

    /**
     * Same two steps as the back key: step back through web history if possible, otherwise confirm
     * before leaving.
     */
    @OnClick({R.id.title_back_layout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back_layout) {
            if (webView.canGoBack()) {
                webView.goBack();
                String urlCurrent = webView.getUrl();
                Log.i("后退的url是:" + urlCurrent);
            } else {
                showAlertDialog("您确定要退出扫码购吗?", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        onBackPressed();
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }
        }
    }

    /**
     * 获取属性相关的信息
     */
    public String fetchPropertyaInfo() {
        // Builds the JSON the page receives as its properties. It includes member info when
        // present, the cached config parsed into ConfigResponse when non-empty, the session id,
        // and inNative set to "1". It is used by setProperties, the Login bridge call and onEvent.
        H5Config h5Config = new H5Config();
        MemberinfoBean user = BaseApplication.getInstance().fetchMemberInfo();
        if (user != null) {
            h5Config.memberinfoBean = user;
        }
        String configStr = OleCacheUtils.fetchConfig();
        if (!StringUtils.isNullOrEmpty(configStr)) {
            h5Config.configInfo = new Gson().fromJson(configStr, ConfigResponse.class);
        }
        h5Config.sessionId = OleCacheUtils.fetchSessionId();
        h5Config.inNative = "1";
        String json = new Gson().toJson(h5Config);
        return json;
    }

    @Override
    public void onEvent(String s) {
        // After a successful login, fresh properties are pushed to window.H5.login so the page can
        // update its logged-in state.
        if ("user_login_success".equals(s)) {
            //登录成功后。需要将相关数据返回到h5中
            if (webView != null) {
                final String jsFunction = "javascript:window.H5.login(" + fetchPropertyaInfo() + ")";
                webView.loadUrl(jsFunction);

            }
        }
    }


    /**
     * Runs on the main thread with priority 100, which lets it load JavaScript into the web view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(PayResultEnum paySuccessEvent) {
        //支付结果回调：成功、失败、取消
        Log.i("支付结果回调了:" + paySuccessEvent);
        String orderStatus = "";
        // Maps success, fail and cancel to "success", "fail" and "cancel". Any other value is sent
        // as an empty status.
        if (paySuccessEvent == PayResultEnum.PAY_SUCCESS) {
            //支付成功的回调
            orderStatus = "success";
        } else if (paySuccessEvent == PayResultEnum.PAY_FAIL) {
            //支付失败的回调
            orderStatus = "fail";
        } else if (paySuccessEvent == PayResultEnum.PAY_CANCEL) {
            //支付结果回调:取消支付
            orderStatus = "cancel";
        }
        if (!StringUtils.isNullOrEmpty(payCallBackStr)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("orderId", StringUtils.isNullOrEmpty(orderId) ? "" : orderId);
            hashMap.put("status", orderStatus);
            String json = new Gson().toJson(hashMap);
            String payCallback = "javascript:H5." + payCallBackStr + "(" + json + ")";
            if (webView != null) {
                webView.loadUrl(payCallback);
            }
        }
    }
}
