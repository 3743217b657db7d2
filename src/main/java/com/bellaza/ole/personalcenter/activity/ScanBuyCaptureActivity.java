/*
 * The camera runs only while the screen is started: onStart opens it and starts spotting, and
 * onStop closes it. ZXingView hands each decoded text to this activity as its delegate. A blank
 * result shows a toast and restarts spotting; the first non-blank one is returned to the caller
 * and ends the screen.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.ToastUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Scans one barcode and hands it back: result code RESULT_SCANNED with the code in "productCode"
 * (request code 10010 in ScanBuyActivity). Leaving without a scan returns nothing.
 */
public class ScanBuyCaptureActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Used as the result code given to setResult, not as a request code.
     */
    public static final int RESULT_SCANNED = 10011;
    public static final String EXTRA_PRODUCT_CODE = "productCode";

    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ole_capture_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("扫一扫");
        }
        initBackButton();
        // The delegate is set once the view is bound; without it decoded results would not reach
        // this class.
        zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera must be open before spotting starts, so the order of these two calls matters.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop, so it is closed whenever the screen is not
        // visible.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the view free its own resources before the activity is destroyed.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Null or whitespace-only text counts as unreadable; spotting is restarted so the member
        // can scan again without leaving.
        if (result == null || result.trim().length() == 0) {
            ToastUtil.showToast("该条码无法识别");
            zxingview.startSpot();
            return;
        }
        // The code is trimmed before it is returned, so outer spaces never reach the caller.
        setResult(RESULT_SCANNED, new Intent().putExtra(EXTRA_PRODUCT_CODE, result.trim()));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast; the screen stays open.
        ToastUtil.showToast("扫描出错，请重试！");
    }
}
