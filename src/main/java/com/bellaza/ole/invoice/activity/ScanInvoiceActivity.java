/*
 * Scans a barcode from the camera or from a gallery image, accepts it only if it looks like an
 * order number, and asks the server about that order. It then routes the user by the order's
 * billing and invoice state. The scanner view reports each decoded code to onScanQRCodeSuccess
 * because this activity is its delegate. Every path through that method and the query callbacks
 * calls startSpot to restart detection. Two outcomes close this screen: posting the order on the
 * default EventBus, or opening InvoiceStatusActivity with the invoice. Every other outcome shows a
 * toast and lets scanning go on.
 */
package com.bellaza.ole.invoice.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.utils.PermissionUtils;
import com.bellaza.ole.utils.RegexUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ScanInvoiceActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Request code that links the gallery pick started in goPicture to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GET_PIC_URI = 1001;

    /**
     * Time in milliseconds of the last accepted scan. Starting at 0 means the first scan always
     * passes the 1500 ms gap check.
     */
    private long lastResult = 0;

    /**
     * Filled by ScanInvoiceActivity_ViewBinding during ButterKnife.bind, so it is null until
     * onCreate has bound the views.
     */
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences zxingview and registers the delegate on it.
        ButterKnife.bind(this);

        initTitleViews();
        initView();
    }

    private void initView() {
        setBarTitle("扫一扫");
        initBackButton();
        // title_iv_1 is shown and labelled "相册" so it works as the button that opens the gallery
        // picker.
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("相册");
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从图库选照片
                goPicture();
            }
        });

        // Without this registration no scan result, brightness change or camera error would reach
        // this activity.
        zxingview.setDelegate(this);
    }

    /**
     * Reached through the debouncing click listener set up in ScanInvoiceActivity_ViewBinding.
     */
    @OnClick({R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_invoice;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started here and stopped in onStop, so it runs only while the screen is
        // visible and restarts after returning from the gallery picker.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the base activity tears down.
        zxingview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        // Debounce: with lastResult = 10000, a code at 11200 gives a gap of 1200 < 1500, so it is
        // dropped, detection restarts and lastResult stays the same. A code at 11600 gives 1600,
        // so it is accepted and becomes the new lastResult.
        long nowResult = System.currentTimeMillis();
        if (nowResult - lastResult < 1500) {
            zxingview.startSpot();
            return;
        } else {
            vibrate();//连续扫时，间隔时间太短，不要震动了
            lastResult = nowResult;
        }

        // Only a non-null string that RegexUtils.isOrderNum accepts reaches the server. Anything
        // else gets a toast and detection is restarted.
        if (s!=null&&RegexUtils.isOrderNum(s)){
            onScanOrderEvent(s);
        }else {
            Toast.makeText(mContext, "该条码无法识别", Toast.LENGTH_SHORT).show();
            zxingview.startSpot();
        }
    }

    /**
     * Shows a progress dialog and sends the code as "sheetId". Both the success and failure
     * callbacks dismiss the dialog and restart detection.
     */
    public void onScanOrderEvent(String orderId) {
        showProgressDialog(R.string.invoice_check);
        HttpParams params = new HttpParams();
        params.put("sheetId", orderId);
        ServiceManger.getInstance().orderQuery(params, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Restarting detection before parsing means scanning resumes even if the response
                // cannot be parsed.
                zxingview.startSpot();
                dismissProgressDialog();
                try {
                    RequestResult requestResult = new Gson().fromJson(json, RequestResult.class);
                    if (requestResult.isSuccess()) {
                        // Turns the response's data into an OrderBean by writing it back to JSON
                        // and parsing that text as an OrderBean.
                        OrderBean orderBean = new Gson().fromJson(new Gson().toJson(requestResult.getData()), OrderBean.class);
                        SellerInvoiceMainBean invoiceBean = orderBean.getSellerInvoiceMain();
                        int billStatus = orderBean.getBillStatus();
                        // An order with no invoice record and billStatus 0 goes to invoicing; with
                        // no record and another billStatus it is already invoiced;
                        // every other case is routed by the invoice's status.
                        if (invoiceBean == null && billStatus == 0) {
                            goToInvoice(orderBean);
                        } else if (invoiceBean == null) {
                            showInvoiceApplied();
                        } else {
                            int status = invoiceBean.getStatus();
                            // Statuses 1 and 2 open the status screen. Any status not listed falls
                            // to invoicing, the same as an order with no invoice record and
                            // billStatus 0.
                            switch (status) {
                                case 0://已作废
                                    showInvoiceVoided();
                                    break;
                                case 1:
                                case 2:
                                    goToInvoiceStatus(invoiceBean);
                                    break;
                                case 3:
                                    showInvoiceFailed();
                                    break;
                                case 4: //已开票他人
                                    showInvoicedByOther();
                                    break;
                                case 5://已申请过
                                    showInvoiceApplied();
                                    break;
                                default:
                                    goToInvoice(orderBean);
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showToast("" + requestResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务器异常，请稍后再试！");
                }


            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("服务器异常，请稍后再试！");
                zxingview.startSpot();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The order is handed on by posting it on the default EventBus, and this screen then closes.
     */
    private void goToInvoice(OrderBean orderBean) {
        EventBus.getDefault().post(orderBean);
        finish();
    }

    private void goToInvoiceStatus(SellerInvoiceMainBean invoiceBean) {
        Intent intent = new Intent(this,InvoiceStatusActivity.class);
        // The bean travels as an intent extra, so SellerInvoiceMainBean must be Serializable or
        // Parcelable.
        intent.putExtra("invoice_bean",invoiceBean);
        startActivity(intent);
        finish();
    }

    private void showInvoiceApplied() {
        ToastUtil.showToast(R.string.invoice_applied);
    }

    private void showInvoicedByOther() {
        ToastUtil.showToast(R.string.invoice_by_other);
    }

    private void showInvoiceVoided() {
        ToastUtil.showToast(R.string.invoice_voided);
    }

    private void showInvoiceFailed() {
        ToastUtil.showToast(R.string.invoice_failed);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark-scene hint is appended only once and is cut off again when light returns.
        // Example: tip "T" becomes "T\n环境过暗，请打开闪光灯" when dark. When bright, substring up to the
        // hint's index gives back "T".
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                //去掉提示
                tipText = tipText.substring(0,tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast("扫描出错，请重试！");
    }


    /**
     * 检查相机、录音权限是否获取，并尝试获取
     */
    public boolean checkPermissions() {
        // Only when PermissionUtils reports one of the three permissions as always denied does it
        // request all three with code 17. If they are denied, it toasts and finishes 100 ms later.
        // It returns true in every case.
        if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermissions(ScanInvoiceActivity.this, 17, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Toast.makeText(ScanInvoiceActivity.this, "权限不足，即将退出！", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 100);
                }
            });
        }
        return true;
    }

    /**
     * 页面跳转到系统相册
     */
    private void goPicture() {
        Intent pictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pictureIntent.setType("image/*");
        startActivityForResult(pictureIntent, REQUEST_CODE_GET_PIC_URI);
    }
    /**
     * 接收相册 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the gallery request is handled. The chosen image's file
        // path is decoded by the scanner view, and the result arrives through the same delegate
        // callbacks as camera scans.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_PIC_URI) {
            String picturePath = ToolUtils.getPicturePathFromUri(this, data.getData());
            zxingview.decodeQRCode(picturePath);
        }
    }
}
