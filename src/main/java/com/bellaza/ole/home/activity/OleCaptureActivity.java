/*
 * Decodes barcodes and QR codes continuously from a camera view and routes each new result by its
 * content and by whether the scan-to-buy tab or the ticket tab is checked. Numeric codes open the
 * scan-to-buy screen or a product-detail web page. Network URLs trigger a barcode lookup for two
 * store hosts or open in the system browser. Text with the "OLEAPPScan" prefix is resolved by a
 * link-to request. initButtonState sets the tab from the clicked flag, login, a cached feature
 * switch and membership. Each scan route that opens another screen also finishes this activity.
 */
package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.ActivityOleCaptureBinding;
import com.bellaza.ole.home.model.AppScanLinkToData;
import com.bellaza.ole.home.model.BarResponseData;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OleCaptureActivity extends BaseAppCompatActivity<ActivityOleCaptureBinding> implements DecoratedBarcodeView.TorchListener {
    /**
     * Set only by a tap on the scan tab while the cached switch is "1", so that initButtonState
     * redirects instead of just picking a default tab.
     */
    private boolean clicked = false;//true--进入扫码购

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ole_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Cleared before the first initButtonState so that opening the screen only selects a tab
        // and never starts the login or card activation screens.
        clicked = false;
        initButtonState();
    }

    /**
     * Not logged in: the ticket tab, plus the login screen if clicked. Logged in with the switch
     * not "1": the ticket tab. Switch "1": clicked by a non-member opens the activation screen and
     * checks the ticket tab, clicked by a member checks the scan tab, and otherwise the ticket tab
     * is checked.
     */
    private void initButtonState(){
        if (MemberUtils.isLogin()) {
            if ("1".equals(OleCacheUtils.fetchOpenScanBuyState())){
                if (!MemberUtils.isHrtMember() && clicked) {//扫码购功能需要热桃卡用户
                    startActivity(new Intent(mContext, ActiveHRTActivity.class));
                    mViewDataBinding.menuTicket.setChecked(true);
                }else {
                    if (clicked){
                        mViewDataBinding.menuScan.setChecked(true);
                    }else {
                        mViewDataBinding.menuTicket.setChecked(true);
                    }
                }
            }else {
                mViewDataBinding.menuTicket.setChecked(true);
            }
        } else {
            if (clicked) {
                MemberUtils.pushLoginVc(mContext);
            }
            mViewDataBinding.menuTicket.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview runs only while the activity is in the foreground; onPause stops it
        // again.
        mViewDataBinding.decoratedBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewDataBinding.decoratedBarcodeView.pause();
    }

    /**
     * Trimmed text of the last handled scan, so that a code kept in frame is not handled again on
     * every decode.
     */
    private String lastText;

    private BeepManager beepManager;

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Empty results and a repeat of the previous text are dropped before any beep or
            // navigation.
            if (TextUtils.isEmpty(result.getText()) || result.getText().equals(lastText)) {
                return;
            }
            Log.i("扫码结果:" + result.getText());
            lastText = result.getText().trim();

            beepManager.playBeepSoundAndVibrate();
            // All-digit codes are product barcodes: on the scan tab they go to scan-to-buy, and
            // otherwise to the product-detail page.
            if (StringUtils.isAllNumber(lastText)) {
                if (mViewDataBinding.menuScan.isChecked()) {
                    gotoScanBuyView(lastText);
                }else {
                    goToBarCodeDetail(lastText);
                }
            } else if(URLUtil.isNetworkUrl(lastText)) {
                // URLs are rejected on the scan tab. Store-host URLs are looked up by their "b"
                // query parameter, and any other URL opens in the browser.
                if (mViewDataBinding.menuScan.isChecked()){
                    Toast.makeText(mContext, "该条码无法识别，请咨询身边店员。", Toast.LENGTH_SHORT).show();
                } else if(result.getText().contains("https://res.store.example") || result.getText().contains("http://o2o.store.example")){
                    Uri uri = Uri.parse(lastText);
                    // For example "...?b=123" leads to getBarCode("123"). Without "b" nothing
                    // happens, and because lastText is already set, the same code is ignored if
                    // scanned again.
                    String b = uri.getQueryParameter("b");
                    if (!TextUtils.isEmpty(b)) {
                        getBarCode(b);
                    }
                } else {
                    goToSystemBrowser(lastText);
                }
            } else {
                // Other text is rejected on the scan tab; on the ticket tab only app codes
                // starting with "OLEAPPScan" are sent to the server.
                if (mViewDataBinding.menuScan.isChecked()) {
                    Toast.makeText(mContext, "该条码无法识别，请咨询身边店员。", Toast.LENGTH_SHORT).show();
                } else {
                    if (lastText.startsWith("OLEAPPScan")){
                        getScanLinkTo(lastText);
                    }else {
                        Toast.makeText(mContext, "亲,请使用正确的二维码/条形码!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance to consume the key press; otherwise the default
        // activity handling applies.
        return mViewDataBinding.decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private void initView() {
        mViewDataBinding.decoratedBarcodeView.setTorchListener(this);
        // decodeContinuous delivers each result to the callback.
        mViewDataBinding.decoratedBarcodeView.decodeContinuous(callback);
        mViewDataBinding.decoratedBarcodeView.setStatusText("将二维码或条形码放入框内进行扫描");
        // Keeps the status hint 10dp above the bottom edge, converted to pixels for the screen
        // density.
        mViewDataBinding.decoratedBarcodeView.getStatusView().setPadding(0, 0, 0, DisplayUtil.dip2px(this, 10));
        beepManager = new BeepManager(this);

        mViewDataBinding.menuScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the switch on, the tap marks clicked and re-runs initButtonState, which may
                // push login or card activation. With it off, the ticket tab is restored and the
                // blank scan-to-buy page is shown.
                if ("1".equals(OleCacheUtils.fetchOpenScanBuyState())){
                    clicked = true;
                    initButtonState();
                }else {
                    mViewDataBinding.menuTicket.setChecked(true);
                    startActivity(new Intent(OleCaptureActivity.this, ScanBuyBlankActivity.class));
                }

            }
        });
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    /**
     * 去系统浏览器
     */
    private void goToSystemBrowser(String url) {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        i.setData(uri);
        startActivity(i);
        finish();
    }

    /**
     * 商品详情
     */
    private void goToBarCodeDetail(String barCode) {
        boolean isLogin = MemberUtils.isLogin();
        // Example: barcode 6901234 for a logged-in user gives the cached base followed by
        // "ProductsFromScanCode?barCode=6901234&isLogin=1".
        String url = OleCacheUtils.fetchH5NativeBaseUrl() + "ProductsFromScanCode?barCode=" + barCode + "&isLogin=" + (isLogin ? "1" : "0");
        goToUrl(url);
    }

    private void goToUrl(String url) {
        Intent intent = new Intent(mContext, BarCodeDetailActivity.class);
        // BarCodeDetailActivity receives the page address under the "param0" extra.
        intent.putExtra("param0", url);
        startActivity(intent);
        finish();
    }

    private void getBarCode(String b){
        ServiceManger.getInstance().getBarcodeUrl(true, b, new BaseRequestCallback<BarResponseData>() {
            @Override
            public void onSuccess(BarResponseData data) {
                // A null response is ignored. A state of "ok" in any letter case opens the
                // returned URL, and any other state shows the response message through onFailed.
                if (data == null) return;
                //判断请求结果
                if ("ok".equalsIgnoreCase(data.getState())) {
                    String url = data.getUrl();
                    goToUrl(url);
                } else {
                    onFailed(data.getMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private CustomDiaglog customDiaglog;
    private void showDialog(){
    }

    private void gotoScanBuyView(String productCode){
        Intent intent = new Intent(this, ScanBuyActivity.class);
        // The scanned numeric code travels under the "productCode" extra.
        intent.putExtra("productCode", productCode);
        startActivity(intent);
        finish();
    }

    private void getScanLinkTo(String scanValue){
        final Map<String, String> params = new HashMap<>(1);
        params.put("v", scanValue);
        ServiceManger.getInstance().getAppScanLinkTo(params, new BaseRequestCallback<AppScanLinkToData>() {

            @Override
            public void onSuccess(AppScanLinkToData data) {

                // Only RETURN_CODE "S0A00000" counts as success; any other code shows RETURN_DESC
                // and stays on the scanner.
                if(!"S0A00000".equals(data.getRETURN_CODE())){
                    ToastUtil.showToast(data.getRETURN_DESC());
                    return;
                }
                gotoSplashActivity(data.getRETURN_DATA().getValue(), data.getRETURN_DATA().getPageType());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void gotoSplashActivity(String value, String pageType){
        //按页面类型跳转到对应页面
        OleLinkToBean oleLinkToBean = new OleLinkToBean();
        oleLinkToBean.setPageType(pageType);
        oleLinkToBean.setValue(value);
        // The page type and value become a link bean whose LinkToActivity picks the target screen;
        // this activity finishes afterwards.
        OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(mContext, false);
        finish();
    }
}
