/*
 * Runs the invoice application screen: it takes an order from the launching intent or from an
 * OrderBean event, lets the user confirm a typed order number against the server, fills the buyer
 * title fields from a TitleBean event, and submits the application. legalOrderNum is the state
 * shared by these steps: it is set only when an order arrives by event or when a query finds no
 * blocking invoice status, and submission is refused unless the typed number still equals it. A
 * successful submission closes the screen, posts the request data on the EventBus and opens the
 * status screen for the order.
 */
package com.bellaza.ole.invoice.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.invoice.model.TitleBean;
import com.bellaza.ole.utils.RegexUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.ReverseEditText;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开票申请界面
 */
public class InvoicingActivity extends BaseActivity {
    @BindView(R.id.et_order_num)
    ReverseEditText etOrderNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_purchaser_name)
    RelativeLayout rlPurchaserName;
    @BindView(R.id.et_title_name)
    TextView etTitleName;//发票抬头
    @BindView(R.id.et_tittle_type)
    TextView etTittleType;//抬头类型
    @BindView(R.id.et_title_tax_id)
    TextView etTitleTaxId;//抬头税号
    @BindView(R.id.et_bank)
    TextView etBank;//开户行
    @BindView(R.id.et_bank_username)
    TextView etBankUsername;//开户行账号
    @BindView(R.id.et_phone_num)
    TextView etPhoneNum;//电话
    @BindView(R.id.et_address)
    TextView etAddress;//地址
    @BindView(R.id.et_email)
    ReverseEditText etEmail;//字符反向输入框
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_invoicing)
    LinearLayout llInvoicing;
    @BindView(R.id.iv_invoice_direction)
    ImageView ivInvoiceDirection;
    @BindView(R.id.tv_title_money)
    TextView tvTitleMoney;
    @BindView(R.id.tv_tax_star)
    TextView tvTaxStar;
    @BindView(R.id.pb_confirm)
    ProgressBar pbConfirm;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    /**
     * Order passed in through the intent extra "OrderBean"; when it is null nothing is prefilled.
     */
    private OrderBean mOrderBean;
    /**
     * True when opened from an order; initView then hides the confirm row and the scan icon.
     */
    private boolean isFromOrder;//从订单也进来
    /**
     * Order number last accepted, from an OrderBean or from a successful query;
     * onInvoicingSubmitEvent compares the typed number with it, so editing the number after
     * confirming requires confirming again.
     */
    private String legalOrderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Must run before initView, which reads isFromOrder, and before the prefill below, which
        // reads mOrderBean.
        initVariables();

        initTitleViews();

        initBackButton();

        initView();

        // Reuses the event handler to prefill from the intent's order; a null bean leaves the
        // fields as they are.
        onOrderCheckEvent(mOrderBean);//填充数据
    }

    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderBean = (OrderBean) intent.getSerializableExtra("OrderBean");
            isFromOrder = intent.getBooleanExtra("is_from_order", false);
        }
    }

    /**
     * Fills the order number and the amount prefixed with ¥, and records the same number as
     * accepted, so an order delivered here can be submitted without pressing confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCheckEvent(OrderBean event) {
        if (event != null) {
            etOrderNum.setText(ToolUtils.isLegalStr(event.getSheetId()));
            legalOrderNum = ToolUtils.isLegalStr(event.getSheetId());
            tvTitleMoney.setText("¥" + event.getTotalAmount());
        }
    }

    /**
     * Copies a chosen buyer title into the form. Type 2 shows as 企业 and makes the tax number
     * required (star shown, hint 必填); any other type shows as 个人 with an optional tax number.
     * Submission maps 企业 back to 2 and everything else to 1, so a title of type 3 is sent as type
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleCheckEvent(TitleBean event) {
        if (event != null) {
            etTitleName.setText("" + event.getPurchaserName());
            etTittleType.setText(event.getPurchaserType() == 2 ? "企业" : "个人");
            etTitleTaxId.setText("" + event.getPurchaserTaxNo());
            if (event.getPurchaserType() == 2) {
                tvTaxStar.setVisibility(View.VISIBLE);
                etTitleTaxId.setHint("必填");
            } else {
                tvTaxStar.setVisibility(View.INVISIBLE);
                etTitleTaxId.setHint("选填");
            }
            etBank.setText(ToolUtils.isLegalStr(event.getPurchaserBankName()));
            etBankUsername.setText(ToolUtils.isLegalStr(event.getPurchaserBankAccount()));
            etPhoneNum.setText("" + event.getPurchaserAddrTel());
            etAddress.setText("" + event.getPurchaserAddress());
            etEmail.setText("" + event.getEmail());
        }
    }

    private void initView() {
        initBackButton();
        setBarTitle(R.string.str_invoicing);
        ivScan.setVisibility(View.VISIBLE);
        ivScan.setOnClickListener(new View.OnClickListener() {//跳转到扫描页面
            @Override
            public void onClick(View view) {
                goToScanPage();
            }
        });
        llInvoicing.setOnClickListener(new View.OnClickListener() {//提交开票申请，跳转至我的申请
            @Override
            public void onClick(View view) {
                onInvoicingSubmitEvent();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmEvent();
            }
        });
        ivInvoiceDirection.setOnClickListener(new View.OnClickListener() {//跳转至发票方向说明
            @Override
            public void onClick(View view) {
                showDirection();
            }
        });
        rlPurchaserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转抬头列表界面
                goToTitleList();
            }
        });
        // INVISIBLE rather than GONE keeps the space of the hidden views in the layout.
        if (isFromOrder) {
            rlConfirm.setVisibility(View.INVISIBLE);
            ivScan.setVisibility(View.INVISIBLE);
        }
    }

    private void goToTitleList() {//跳转抬头列表界面
        Intent intent = new Intent(this, TitleListActivity.class);
        // Marks the launch of the title list as coming from this screen.
        intent.putExtra("isFromInvoice", true);
        startActivity(intent);
    }

    /**
     * Validates the typed number locally (empty gives a toast, a RegexUtils mismatch a dialog),
     * then queries the order and either routes by its invoice status or accepts the number and
     * shows its amount.
     */
    public void onConfirmEvent() {
        String orderNum = etOrderNum.getText().toString().trim();
        if (TextUtils.isEmpty(orderNum)) {
            showWarnNullOrder();
            return;
        } else if (!RegexUtils.isOrderNum(orderNum)) {
            showWarnWrongOrder();
            return;
        }

        // Swaps the confirm text for a spinner while the query runs; both callbacks restore it.
        tvConfirm.setVisibility(View.INVISIBLE);
        pbConfirm.setVisibility(View.VISIBLE);
        HttpParams params = new HttpParams();
        params.put("sheetId", orderNum);
        ServiceManger.getInstance().orderQuery(params, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String bean) {
                try {
                    // Restored before parsing so that a malformed response, caught below, still
                    // leaves the button usable.
                    tvConfirm.setVisibility(View.VISIBLE);
                    pbConfirm.setVisibility(View.GONE);
                    RequestResult result = new Gson().fromJson(bean, RequestResult.class);
                    if (result.isSuccess()) {
                        // data is serialized and parsed again to turn the generically typed
                        // payload into an OrderBean.
                        OrderBean order = new Gson().fromJson(new Gson().toJson(result.getData()), OrderBean.class);
                        SellerInvoiceMainBean sellerInvoiceMain = order.getSellerInvoiceMain();
                        int billStatus = order.getBillStatus();//是否有开票异常标识 0：正常

                        // An abnormal bill status with no invoice details is reported as already
                        // applied.
                        if (sellerInvoiceMain == null && billStatus != 0) {
                            showInvoiceApplied();
                        } else if (sellerInvoiceMain != null || billStatus != 0) {//已经申请，分别跳状态界面
                            switch (sellerInvoiceMain.getStatus()) {
                                case 0:
                                    showInvoiceVoided();
                                    break;
                                case 1:
                                case 2:
                                    goToInvoiceStatus(sellerInvoiceMain);
                                    break;
                                case 3:
                                    showInvoiceFailed();
                                    break;
                                case 4:
                                    showInvoicedByOther();
                                    break;
                                case 5:
                                    showInvoiceApplied();
                                    break;
                                // Any other status is treated like an order not yet invoiced: the
                                // typed number becomes accepted and its amount is shown.
                                default:
                                    legalOrderNum = etOrderNum.getText().toString().trim();
                                    tvTitleMoney.setText("¥" + order.getTotalAmount());
                                    break;
                            }
                        } else {
                            // No invoice details and billStatus 0: the number is accepted.
                            legalOrderNum = etOrderNum.getText().toString().trim();
                            tvTitleMoney.setText("¥" + order.getTotalAmount());
                        }
                    } else {
                        ToastUtil.showToast("" + result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                tvConfirm.setVisibility(View.VISIBLE);
                pbConfirm.setVisibility(View.GONE);
            }
        });
    }

    private void showInvoiceApplied() {
        ToastUtil.showToast(R.string.invoice_applied);
    }

    private void showInvoicedByOther() {
        ToastUtil.showToast(R.string.invoice_by_other);
    }

    private void showWarnNullEmail() {
        ToastUtil.showToast(R.string.please_fill_email);
    }

    private void showWarnWrongEmail() {
        ToastUtil.showToast(R.string.please_fill_legal_email_1);
    }

    public void showWarnNullTitle() {
        ToastUtil.showToast(R.string.invoice_warn_title_null);
    }

    public void showWarnNullTaxid() {
        ToastUtil.showToast(R.string.invoice_warn_tax_id_null);
    }

    /**
     * Dialog with only a confirm button and empty callbacks; used both for a number failing the
     * format check and for a number that differs from the accepted one.
     */
    public void showWarnWrongOrder() {
        showConfirmAlertDialog(getString(R.string.order_un_legal), getString(R.string.confirm), "", true, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    public void showWarnNullOrder() {
        ToastUtil.showToast(R.string.invoice_warn_order_null);
    }

    /**
     * Checks run in order and only the first failure is reported; for example an enterprise title
     * with an empty tax number warns about the tax number even when the title name is also empty.
     * The order number must equal legalOrderNum, so a number typed but never confirmed is
     * rejected.
     */
    public void onInvoicingSubmitEvent() {//提交开票申请
        String orderNum = etOrderNum.getText().toString().trim();
        tvTitleMoney.getText().toString().trim();
        String titleName = etTitleName.getText().toString().trim();
        String titleType = etTittleType.getText().toString().trim();
        String titleTaxId = etTitleTaxId.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String bankUsername = etBankUsername.getText().toString().trim();
        String phone = etPhoneNum.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();


        if (TextUtils.isEmpty(orderNum)) {
            showWarnNullOrder();
        } else if (titleType.equals("企业") && TextUtils.isEmpty(titleTaxId)) {
            showWarnNullTaxid();
        } else if (TextUtils.isEmpty(titleName)) {
            showWarnNullTitle();
        } else if (TextUtils.isEmpty(email)) {
            showWarnNullEmail();
        } else if (!RegexUtils.checkEmail(email)) {
            showWarnWrongEmail();
        } else if (!orderNum.equals(legalOrderNum)) {
            showWarnWrongOrder();
        } else {
            // The dialog stays up until one of the callbacks dismisses it.
            showProgressDialog(getString(R.string.str_invoicing2), null);
            HttpParams params = new HttpParams();
            params.put("orderNo", orderNum);
            params.put("purchaserAddrTel", phone);
            params.put("purchaserAddress", address);
            params.put("purchaserBankAccount", bankUsername);
            params.put("purchaserBankName", bank);
            params.put("purchaserName", titleName);
            params.put("purchaserTaxNo", titleTaxId);
            params.put("email", email);
            // 企业 is sent as 2, any other text as 1.
            params.put("purchaserType", etTittleType.getText().toString().trim().equals("企业") ? 2 : 1);
            ServiceManger.getInstance().invoiceApply(params, new BaseRequestCallback<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(String bean) {
                    // 关闭等待窗
                    dismissProgressDialog();
                    RequestResult result = new Gson().fromJson(bean, RequestResult.class);
                    if (result.isSuccess()) {
                        // Closes this screen, posts the request parameters converted by a JSON
                        // round trip into a SellerInvoiceMainBean, then opens the status screen
                        // for the order.
                        finish();
                        EventBus.getDefault().post(new Gson().fromJson(new Gson().toJson(params), SellerInvoiceMainBean.class));
                        invoicingSubject();
                    } else {
                        ToastUtil.showToast("" + result.getMsg());
                    }
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Builds a bean holding only the accepted order number, set as purchaserNo, for the status
     * screen.
     */
    private void invoicingSubject() {
        SellerInvoiceMainBean sellerInvoiceMainBean = new SellerInvoiceMainBean();
        sellerInvoiceMainBean.setPurchaserNo(legalOrderNum);
        goToInvoiceStatus(sellerInvoiceMainBean);//跳转至申请状态
    }

    private void showInvoiceVoided() {
        ToastUtil.showToast(R.string.invoice_voided);
    }

    private void showInvoiceFailed() {
        ToastUtil.showToast(R.string.invoice_failed);
    }

    /**
     * The bean travels as the intent extra "invoice_bean".
     */
    private void goToInvoiceStatus(SellerInvoiceMainBean bean) {
        Intent intent = new Intent(this, InvoiceStatusActivity.class);
        intent.putExtra("invoice_bean", bean);
        startActivity(intent);
    }

    /**
     * Requests camera and storage permissions together; RxPermissions emits true only when all are
     * granted, so denying any one shows the toast and the scanner is not opened.
     */
    public void goToScanPage() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(this, ScanInvoiceActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请开启相机权限");
                    }
                });
    }


    public void showDirection() {
        startActivity(new Intent(this, InvoiceDirectionActivity.class));
        // Applied right after startActivity so the new screen opens with the mask animations
        // instead of the default transition.
        overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }
}
