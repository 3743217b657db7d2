/*
 * Collects a carrier and a waybill number and posts them to one of two after-sale endpoints.
 * onCreate reads the intent extras into afterSaleId and orderType. The click handler fills
 * expressCompany from a dialog, and fills the number field by typing or from the scan screen's
 * result. submit checks both values and picks the endpoint by whether orderType is null. Both
 * requests share SubmitCallback, which drives the progress dialog; its done method toasts the
 * outcome and, on success, posts the refresh event and closes the screen.
 */
package com.bellaza.ole.personalcenter.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Enters the return shipment of an after-sale order: the express company (picked from a list) and
 * the waybill number (typed or scanned). "param0" is the after-sale order. A self-run after-sale
 * ("order_type" given) is sent back through oleAfterSaleSendBack and the lists are told through
 * "event_edit_express_info", as the express-info page does; a legacy return order (no order type)
 * through wlForRefund, and its lists are told through "refresh_refund_list".
 */
public class AfterOrderWLActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code, so only a result from the scan screen opened
     * here fills the waybill number.
     */
    private static final int REQUEST_SCAN = 10010;
    /**
     * The dialog lists these in this order and the tapped index picks the entry, so the carrier is
     * sent as its name, not as an index.
     */
    private static final String[] EXPRESS_COMPANIES = {"顺丰速运", "中通快递", "圆通速递", "申通快递", "韵达快递", "EMS", "京东物流", "德邦快递", "其他"};

    @BindView(R.id.order_scan)
    ImageView orderScan;
    @BindView(R.id.order_id_edt)
    EditText orderIdEdt;
    @BindView(R.id.order_wls)
    TextView orderWls;
    @BindView(R.id.order_wl)
    ImageView orderWl;
    @BindView(R.id.order_wl_layout)
    RelativeLayout orderWlLayout;
    @BindView(R.id.order_comment)
    TextView orderComment;
    @BindView(R.id.title_back_btn)
    TextView titleBackBtn;
    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.title_iv_1)
    TextView titleIv1;
    @BindView(R.id.title_iv_2)
    TextView titleIv2;
    @BindView(R.id.navigationbar_rl)
    LinearLayout navigationbarRl;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.wl_contents)
    TextView wlContents;

    /** The after-sale order the shipment belongs to. */
    private String afterSaleId;
    /**
     * Stays null until a carrier is picked in the dialog; submit sends nothing while it is empty.
     */
    private String expressCompany;
    /** The self-run after-sale's order type; legacy return orders come without one. */
    private String orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_order_w_l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        afterSaleId = getIntent().getStringExtra("param0");
        orderType = getIntent().getStringExtra("order_type");
        titleNameTv.setText("填写物流信息");
        titleIv1.setVisibility(View.GONE);
        titleIv2.setVisibility(View.GONE);
        // Shows the after-sale id, or nothing when the "param0" extra is missing.
        orderId.setText(afterSaleId == null ? "" : afterSaleId);
        wlContents.setText("请寄回商品后填写物流公司及运单号，以便我们及时为您处理售后。");
        titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.order_scan, R.id.order_id_edt, R.id.order_wl_layout, R.id.order_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_scan:
                // The scan screen hands the code back in its product-code extra, and
                // onActivityResult copies it into the waybill field.
                startActivityForResult(new Intent(this, ScanBuyCaptureActivity.class), REQUEST_SCAN);
                break;
            case R.id.order_id_edt:
                orderIdEdt.requestFocus();
                break;
            case R.id.order_wl_layout:
                // Hides the keyboard first so it does not stay over the carrier dialog.
                hideSoftInput();
                new AlertDialog.Builder(this)
                        .setTitle("选择物流公司")
                        .setItems(EXPRESS_COMPANIES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tapping the third row (which = 2) stores EXPRESS_COMPANIES[2]
                                // and shows that same name in orderWls.
                                expressCompany = EXPRESS_COMPANIES[which];
                                orderWls.setText(expressCompany);
                            }
                        })
                        .show();
                break;
            case R.id.order_comment:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or a missing intent leaves the typed number
        // unchanged.
        if (requestCode == REQUEST_SCAN && resultCode == ScanBuyCaptureActivity.RESULT_SCANNED && data != null) {
            orderIdEdt.setText(data.getStringExtra(ScanBuyCaptureActivity.EXTRA_PRODUCT_CODE));
        }
    }

    private void submit() {
        // The number is trimmed, so a field holding only spaces counts as empty below.
        final String expressNumber = orderIdEdt.getText().toString().trim();
        if (TextUtils.isEmpty(expressCompany)) {
            ToastUtil.showToast("请选择物流公司");
            return;
        }
        if (TextUtils.isEmpty(expressNumber)) {
            ToastUtil.showToast("请填写运单号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only a null order type selects the legacy path; an empty string passed as "order_type"
        // still goes to oleAfterSaleSendBack.
        if (orderType == null) {
            map.put("aliasCode", afterSaleId);
            map.put("deliveryNo", expressNumber);
            map.put("deliveryCompany", expressCompany);
            ServiceManger.getInstance().wlForRefund(map, new SubmitCallback<BaseResponseData>() {
                @Override
                public void onSuccess(BaseResponseData response) {
                    // The legacy endpoint reports success through this return code and gives its
                    // reason in RETURN_DESC, which done shows on failure.
                    done("S0A00000".equals(response.getRETURN_CODE()), response.getRETURN_DESC(), "refresh_refund_list");
                }
            });
            return;
        }
        map.put("id", "" + afterSaleId);
        map.put("express_no", expressNumber);
        map.put("express", expressCompany);
        map.put("order_type", orderType);
        // The self-run endpoint also gets the member's mobile, and the whole map is sent as one
        // JSON string rather than as form fields.
        map.put("customer_phone", MemberUtils.fetchMobile());
        ServiceManger.getInstance().oleAfterSaleSendBack(new Gson().toJson(map), new SubmitCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                // A null response counts as a failure with a generic message; only state code 200
                // counts as success.
                done(response != null && response.getState_code() == 200,
                        response != null ? response.getMessage() : "服务异常", "event_edit_express_info");
            }
        });
    }

    /** The submit's progress and failure; done ends it and tells the after-sale lists through event. */
    private abstract class SubmitCallback<T> extends BaseRequestCallback<T> {
        @Override
        public void onSubscribe(Disposable d) {
            // Each subscription is handed to the activity through addDisposable; this inner class
            // reaches the activity's members directly.
            addDisposable(d);
        }

        @Override
        public void onStart() {
            // The dialog opened here is closed in onEnd.
            showProgressDialog("提交中……", null);
        }

        @Override
        public void onEnd() {
            dismissProgressDialog();
        }

        @Override
        public void onFailed(String msg) {
            // Request failures are toasted here; a refusal that the server answers arrives through
            // onSuccess and done with ok set to false.
            ToastUtil.showToast("提交失败:" + msg);
        }

        /**
         * Called from the two onSuccess overrides in submit. The event string chooses which lists
         * refresh, and it is posted before finish closes this screen.
         */
        void done(boolean ok, String message, String event) {
            if (ok) {
                ToastUtil.showToast("提交成功");
                EventBus.getDefault().post(event);
                finish();
            } else {
                ToastUtil.showToast("提交失败:" + message);
            }
        }
    }
}
