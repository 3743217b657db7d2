/*
 * Runs a camera scanner and sends each decoded text to a screen chosen by the text's shape and by
 * which bottom tab is checked. The ZXing view reports results through the QRCodeView.Delegate
 * callbacks, which are debounced and then passed to onScanResult. All-digit codes go either to the
 * scan-buy screen or to a barcode detail web page. Recognised links are resolved by a server
 * lookup, by a Base64 JSON payload handed on through delayed EventBus posts, or by
 * BarCodeDetailActivity; other network URLs open in the system browser. Text starting with
 * "OLEAPPScan" is resolved by the server. Whether menuScan or menuTicket is checked is the shared
 * state behind most branches, and initButtonState sets it.
 */
package com.bellaza.ole.home.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.AppScanLinkToData;
import com.bellaza.ole.home.model.BarResponseData;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.JsonUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.MenuBar;
import com.bellaza.sdk.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局扫一扫页面
 *
 */
public class NewOleCaptureActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Reloaded in every onResume. During the first initButtonState call from onCreate it is still
     * null, which only works because clicked is false then.
     */
    private MemberinfoBean memberinfoBean;

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.menu_scan)
    MenuBar menuScan;
    @BindView(R.id.menu_ticket)
    MenuBar menuTicket;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Time in milliseconds of the last accepted scan, used for the 1500 ms debounce in
     * onScanQRCodeSuccess.
     */
    private long lastResult = 0;//上一次扫描时间

    // 从相册里获取图片的请求码
    private static final int REQUEST_CODE_GET_PIC_URI = 1001;

    /**
     * Stays false until the user taps menuScan while scan-buy is open. It lets initButtonState
     * tell the initial default-tab setup apart from a user request that may navigate.
     */
    private boolean clicked = false;
    /**
     * Source label sent with every analytics scan event from this screen.
     */
    private String pageFrom = "首页";
    private CustomDiaglog customDiaglog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initView();
        // Resetting clicked first makes this call pure setup: when logged in it reaches the
        // menuTicket branch, and when logged out it skips the login screen.
        clicked = false;
        initButtonState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the member level checked on the next menuScan tap reflects
        // changes made on other screens.
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
    }

    /*
    根据登录、扫码购开通及会员状态设置底部按钮
     */
    private void initButtonState(){
        // Example trace: logged in, scan-buy state "1", clicked true, bean present, card bound,
        // and a level other than "common" or "ole". The camera permission is requested and
        // ScanBuyActivity starts only if it is granted. Any other combination checks menuTicket
        // and may open login or activation instead.
        if (MemberUtils.isLogin()){//已登录
            if ("1".equals(OleCacheUtils.fetchOpenScanBuyState())){//已开通
                if (memberinfoBean == null || !clicked){
                    // This branch is reached when the bean is null or the call is not a tap. A tap
                    // that arrives before the bean loads checks menuScan without navigating.
                    if (clicked){
                        menuScan.setChecked(true);
                    }else{
                        menuTicket.setChecked(true);
                    }
                }else{
                    // Without a bound card the tap is only logged and no screen opens.
                    if (!MemberUtils.isBindCard(mContext)){
                        Log.i("用户没绑卡");
                    }else if ("common".equals(memberinfoBean.member_level)
                            || "ole".equals(memberinfoBean.member_level)){//没激活会员
                        startActivity(new Intent(mContext, ActiveHRTActivity.class));
                    }else{
                        new RxPermissions(mContext).request(Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                startActivity(new Intent(mContext, ScanBuyActivity.class));
                            }
                        });
                    }
                    // The ticket tab is re-checked after all three outcomes, so on this path the
                    // scan tab never stays selected when the user returns.
                    menuTicket.setChecked(true);
                }
            }else{
                menuTicket.setChecked(true);
            }
        }else{
            // A logged-out user who tapped the scan tab is sent to login, and the ticket tab is
            // checked either way.
            if (clicked) {
                startActivity(new Intent(NewOleCaptureActivity.this, LoginActivity.class));
            }
            menuTicket.setChecked(true);
        }

    }


    private void initView() {
        setBarTitle("扫一扫");
        initBackButton();
        ivScan.setVisibility(View.VISIBLE);
        zxingview.setDelegate(this);
        // Restyles the base title bar: the divider is hidden and the title text and back button
        // use white variants.
        lines.setVisibility(View.INVISIBLE);
        title_name_tv.setTextColor(getResources().getColor(R.color.c_ffffff));
        ivScan.setImageResource(R.mipmap.ic_pic);
        title_back_btn.setBackgroundResource(R.drawable.navigation_back_button_selector_white);
        // When scan-buy is open, the tap only sets clicked and reruns initButtonState, which
        // decides where to go. Otherwise the ticket tab stays checked and the scan-buy blank
        // screen opens.
        menuScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(OleCacheUtils.fetchOpenScanBuyState())){
                    clicked = true;
                    initButtonState();
                }else{
                    menuTicket.setChecked(true);
                    startActivity(new Intent(NewOleCaptureActivity.this, ScanBuyBlankActivity.class));
                }

            }
        });
        // The picture icon opens the gallery picker. The chosen image is decoded in
        // onActivityResult.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPicture();
            }
        });
    }

    /**
     * Wired by the generated view binding through a debounced listener, so rapid double taps do
     * not call finish twice.
     */
    @OnClick(R.id.title_back_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the camera in onStart and stopping it in onStop holds the camera only while the
        // screen is visible.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();// 显示扫描框，并开始识别
    }


    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view's own teardown runs before the base activity is destroyed.
        zxingview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration marks each accepted scan. Scans dropped by the debounce do not
        // vibrate.
        vibrator.vibrate(200);
    }

    /**
     * 处理扫描结果
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Example: last accepted scan at 10000 ms. A result at 11200 gives 1200 < 1500, so it is
        // dropped and spotting restarts. A result at 11600 is accepted and lastResult becomes
        // 11600.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastResult < 1500) {
            zxingview.startSpot();
            return;
        }

        vibrate();
        lastResult = nowTime;
        // A null result only shows a toast and resumes spotting. Non-null text goes to
        // onScanResult.
        if (result != null) {
            onScanResult(result);
        } else {
            Toast.makeText(mContext, "该条码无法识别", Toast.LENGTH_SHORT).show();
            zxingview.startSpot();// 立即开始识别
        }

    }

    /**
     * 处理环境明暗变化
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        //        判断环境黑暗、手电筒开启情况
        String tipText = zxingview.getScanBoxView().getTipText();
        // The contains check stops the dark hint being appended again on repeated dark callbacks.
        // On a bright callback the tip is cut at the hint, so "X" becomes "X\n…" and then "X"
        // again.
        if (isDark){
            if (!tipText.contains("\n环境过暗，请打开闪光灯")){
                zxingview.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        }else{
            if (tipText.contains("\n环境过暗，请打开闪光灯")){
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                String tip = tipText.substring(0 , index);
                zxingview.getScanBoxView().setTipText(tip);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure only shows a toast. Scanning is not retried here.
        ToastUtil.showToast("扫描出错，请重试！");
    }

    /**
     * Each branch that navigates or starts a request returns early. The cases left over (URLs or
     * other text while on the scan tab, unknown text, external links, and app links whose payload
     * has an empty pageType) fall through to the "unknown" analytics event at the end.
     */
    public void onScanResult(String result) {
        // All-digit text is treated as a product barcode: a scan-buy lookup on the scan tab, a
        // barcode detail page otherwise.
        if (StringUtils.isAllNumber(result)) { // 数字
            if (menuScan.isChecked()) {
                gotoScanBuyView(result);
                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_1), result);
                return;
            } else {
                goToBarCodeDetail(result);
                return;
            }
        } else if (URLUtil.isNetworkUrl(result)) {
            // On the scan tab every URL is rejected and scanning resumes.
            if (menuScan.isChecked()) {
                zxingview.startSpot();
                Toast.makeText(mContext, "该条码无法识别，请咨询身边店员。", Toast.LENGTH_SHORT).show();
            } else {
                if (isAppLink(result)) {
                    // An app link carrying a non-empty "b" query parameter is resolved by the
                    // server barcode lookup, and its other path segments are not examined.
                    String barCode = Uri.parse(result).getQueryParameter("b");
                    if(!android.text.TextUtils.isEmpty(barCode)){
                        getBarCode(barCode);
                        return;
                    }

                    Log.d("SplashActivity---url", result);
                    //分享的H5有拼接东西，所以这里进行修改
                    String url = result;

                    // Only the literal "?from=singlemessage" and "?from=timeline" substrings are
                    // removed. The contains checks look for the text without the "?".
                    if (url.contains("from=singlemessage")) {
                        url = url.replace("?from=singlemessage", "");
                    }
                    if (url.contains("from=timeline")) {
                        url = url.replace("?from=timeline", "");
                    }
                    // 分享H5跳转
                    // 解析配置
                    String key = "shareJump/";
                    // The segment after "shareJump/" is Base64 that decodes to JSON carrying
                    // pageType, userId and value.
                    if (!TextUtils.isEmpty(url) && url.contains("shareJump") && url.indexOf(key) != -1) {
                        int index = url.indexOf(key) + key.length();
                        // endIndex is the first "?" after the key. For
                        // ".../shareJump/ABC?x=1", desc is "ABC".
                        int endIndex = url.indexOf("?", index);

                        String desc = null;
                        if (endIndex < 0) {
                            desc = url.substring(index, url.length());
                        } else {
                            desc = url.substring(index, endIndex);
                        }
                        Log.d("SplashActivity---desc", desc);

                        // Base64 here is the app's own class from its pay package. The bytes
                        // become a String in the platform default charset.
                        String json = new String(Base64.decode(desc));
                        Log.d("SplashActivity---json", json);

                        String pageType = JsonUtils.getString(json, "pageType", "");  //是否有这个type字段
                        String userId = JsonUtils.getString(json, "userId", "");  //分享用户的id
                        String productId = JsonUtils.getString(json, "value", "");  //分享页面对应的id[当pageType为productDetail时，即为productId]

                        // "productDetail" with a non-empty value stores the sharer and product ids
                        // and later posts "goToProductDetail". Any other non-empty pageType stores
                        // the whole JSON and later posts "shareLinkTo".
                        if (!TextUtils.isEmpty(pageType)) {
                            if ("productDetail".equals(pageType) && !TextUtils.isEmpty(productId)) {
                                OleCacheUtils.saveShareUserId(userId);  //保存分享用户的id
                                OleCacheUtils.saveShareProductId(productId);  //保存分享页面的productId
                                // Nothing cancels the delayed post, so it fires 1000 ms later even
                                // if this screen has gone.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知首页跳转
                                        EventBus.getDefault().post("goToProductDetail");
                                    }
                                }, 1000);

                                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), productId);
                                return;
                            } else { // 使用通用跳转
                                OleCacheUtils.saveShareLinkTo(json);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知首页跳转
                                        EventBus.getDefault().post("shareLinkTo");
                                    }
                                }, 1000);
                                // The analytics value here is the payload's "value" field, which
                                // may be empty for non-product pages.
                                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), productId);
                                return;
                            }
                        }
                    } else if (!TextUtils.isEmpty(url) && url.contains("AssemblePage")) {
                        String key2 = "AssemblePage/";
                        int index = url.indexOf(key2) + key2.length();
                        // As with shareJump, the "?" is searched only after the key, so a query
                        // before the key does not affect desc.
                        int endIndex = url.indexOf("?", index);
                        String desc = null;
                        if (endIndex < 0) {
                            desc = url.substring(index, url.length());
                        } else {
                            desc = url.substring(index, endIndex);
                        }

                        Log.d("SplashActivity---desc", desc);

                        String json = new String(Base64.decode(desc));
                        Log.d("SplashActivity---json", json);

                        String pageType = JsonUtils.getString(json, "pageType", "");  //是否有这个type字段
                        String userId = JsonUtils.getString(json, "userId", "");  //分享用户的id
                        String productId = JsonUtils.getString(json, "value", "");  //分享页面对应的id[当pageType为productDetail时，即为productId]

                        if (!TextUtils.isEmpty(pageType)) {
                            if ("productDetail".equals(pageType) && !TextUtils.isEmpty(productId)) {
                                OleCacheUtils.saveShareUserId(userId);  //保存分享用户的id
                                OleCacheUtils.saveShareProductId(productId);  //保存分享页面的productId
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知首页跳转
                                        EventBus.getDefault().post("goToProductDetail");
                                    }
                                }, 5000);

                                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), productId);
                                return;
                            } else { // 使用通用跳转
                                OleCacheUtils.saveShareLinkTo(json);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知首页跳转
                                        EventBus.getDefault().post("shareLinkTo");
                                    }
                                }, 5000);
                                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), productId);
                                return;
                            }
                        }
                    } else {
                        // App links without shareJump or AssemblePage open in
                        // BarCodeDetailActivity. The original scanned text is passed, not the url
                        // with the "from" parameters removed.
                        goToUrl(result);
                        return;
                    }
                } else { // 外链
                    // 调系统浏览器
                    goToSystemBrowser(result);
                }
            }
        } else if (menuScan.isChecked()) { // 其他
            // Non-numeric, non-URL text is rejected on the scan tab.
            zxingview.startSpot();
            Toast.makeText(mContext, "该条码无法识别，请咨询身边店员。", Toast.LENGTH_SHORT).show();
        } else { // 非数字、链接的扫码
            // Only text starting with "OLEAPPScan" is sent to the server. Any other text gets an
            // error toast and spotting restarts.
            if (result.startsWith("OLEAPPScan")) {
                //OLE 协议二维码，交给服务端解析
                getScanLinkTo(result);
                return;
            } else {
                zxingview.startSpot();
                Toast.makeText(mContext, "亲,请使用正确的二维码/条形码!", Toast.LENGTH_SHORT).show();
            }
        }
        // The event type reflects the checked tab: type 1 for the scan tab, type 2 otherwise.
        if (menuScan.isChecked()) {
            UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_1), getString(R.string.event_scan_unknow));
        } else {
            UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), getString(R.string.event_scan_unknow));
        }
    }

    private static boolean isAppLink(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String authority = uri.getAuthority();
        if (scheme == null || host == null || authority == null || authority.indexOf('\\') >= 0) {
            return false;
        }
        return ("https".equalsIgnoreCase(scheme) && "app.shop.example".equalsIgnoreCase(host))
                || ("http".equalsIgnoreCase(scheme) && "share.shop.example".equalsIgnoreCase(host));
    }

    /**
     * Finishing after the start means Back from scan-buy skips this scanner.
     */
    private void gotoScanBuyView(String productCode) {
        Intent intent = new Intent(this, ScanBuyActivity.class);
        intent.putExtra("productCode", productCode);
        startActivity(intent);
        finish();
    }

    private void goToBarCodeDetail(String result) {
        // Example: code 6901234567890 while logged in gives baseUrl +
        // "ProductsFromScanCode?barCode=6901234567890&isLogin=1". The code goes in unencoded,
        // which works because it is all digits.
        String isLogin = MemberUtils.isLogin() ? "1" : "0";
        String baseUrl = OleCacheUtils.fetchH5NativeBaseUrl();
        String url = baseUrl + "ProductsFromScanCode?barCode=" + result
                + "&isLogin=" + isLogin;
        goToUrl(url);
    }

    /**
     * The URL travels in the "param0" extra. An analytics event is sent before the detail screen
     * opens and this one finishes.
     */
    private void goToUrl(String url) {
        Intent intent = new Intent(mContext, BarCodeDetailActivity.class);
        intent.putExtra("param0", url);
        UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), url);
        startActivity(intent);
        finish();
    }

    /**
     * 获取条码对应的链接
     */
    private void getBarCode(String snb) {
        // A null response is ignored. Only state "ok" (case ignored) opens the returned URL; any
        // other state shows its message through onFailed.
        ServiceManger.getInstance().getBarcodeUrl(true, snb,
                new BaseRequestCallback<BarResponseData>() {
                    @Override
                    public void onSuccess(BarResponseData obj) {
                        if (obj == null) {
                            return;
                        }
                        if ("ok".equalsIgnoreCase(obj.getState())) {
                            //成功
                            String url = obj.getUrl();
                            goToUrl(url);
                        } else {
                            onFailed(obj.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request's disposable is handed to the activity's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Spotting restarts when the request ends, so scanning resumes after a
                        // failure or an ignored null response.
                        zxingview.startSpot();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void goToSystemBrowser(String url) {
        // A plain ACTION_VIEW intent lets the system pick a handler. This screen finishes after
        // starting it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    /**
     * OLE二维码扫描服务接口
     */
    private void getScanLinkTo(String content) {
        // The server gets the full scanned text, prefix included, as the single "v" parameter.
        Map<String, String> params = new HashMap<>(1);
        params.put("v", content);

        ServiceManger.getInstance().getAppScanLinkTo(params, new BaseRequestCallback<AppScanLinkToData>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AppScanLinkToData data) {
                // Only return code "S0A00000" counts as success. Any other code shows the server's
                // description and does not navigate.
                if (!"S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast(data.getRETURN_DESC());
                    return;
                }
                gotoSplashActivity(data.getRETURN_DATA().getValue(), data.getRETURN_DATA().getPageType());
                UmengEventUtils.scanCode(true, pageFrom, getString(R.string.event_scan_type_2), data.getRETURN_DATA().getValue());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // As with the barcode lookup, spotting restarts at the end of every request.
                zxingview.startSpot();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server's pageType and value are wrapped in a link bean, converted, and used to launch
     * the target screen, and then the scanner finishes.
     */
    private void gotoSplashActivity(String value, String pageType) {
        OleLinkToBean bean = new OleLinkToBean();
        bean.setPageType(pageType);
        bean.setValue(value);
        OleLinkToBean linktoBean = OleLinkToBean.convertToLinkToBean(bean);
        linktoBean.LinkToActivity(mContext, false);
        finish();
    }

    /**
     * 从相册获取二维码图片
     */
    private void goPicture() {
        // The image picker returns under request code 1001, which onActivityResult checks.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.setType("image/*");
        startActivityForResult(innerIntent, REQUEST_CODE_GET_PIC_URI);
    }

    // 扫描来自相册的二维码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker request is used. The URI is resolved to a file path,
        // and zxingview decodes it, reporting through the same delegate callbacks as camera scans.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GET_PIC_URI) {
                String picturePath = ToolUtils.getPicturePathFromUri(NewOleCaptureActivity.this, data.getData());
                zxingview.decodeQRCode(picturePath);
            }
        }
    }


    /**
     * The base activity inflates this layout, and the bound views come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ole_capture_new;
    }
}
