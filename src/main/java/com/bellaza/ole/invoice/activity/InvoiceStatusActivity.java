/*
 * Shows the state of an invoice request passed in as a SellerInvoiceMainBean extra. A status of 1
 * shows the succeeded panel; any other status, or a missing bean, shows the in-progress panel.
 * Both panels show the purchaser number when a bean exists. The two exit views just finish the
 * screen, and the show-invoice view opens InvoiceDetailActivity with the same bean.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;

/**
 * 开票状态
 */

public class InvoiceStatusActivity extends BaseActivity {


    @BindView(R.id.tv_show_invoice)
    TextView tvShowInvoice;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_container_succeed)
    RelativeLayout rlContainerSucceed;
    @BindView(R.id.rl_container_invoicing)
    RelativeLayout rlContainerInvoicing;
    @BindView(R.id.tv_sheet_id_1)
    TextView tvSheetId1;
    @BindView(R.id.tv_sheet_id)
    TextView tvSheetId;

    /**
     * Null when there is no Intent or no "invoice_bean" extra; initView handles that case.
     */
    private SellerInvoiceMainBean sellerInvoiceMainBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initBackButton();
        initView();
    }

    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            sellerInvoiceMainBean = (SellerInvoiceMainBean) intent.getSerializableExtra("invoice_bean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_status;
    }

    private void initView() {
        setBarTitle(R.string.str_invoicing);
        initBackButton();
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvShowInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToInvoiceDetail();
            }
        });
        // Only status 1 counts as success; for example, status 0 or a null bean takes the
        // in-progress branch.
        if (sellerInvoiceMainBean !=null && sellerInvoiceMainBean.getStatus() ==1){
            //开票成功
            showInvoiceSucceed();
            // The purchaser number is formatted into the str_invoice_pos_id string and shown on
            // the succeeded panel.
            tvSheetId1.setText(getString(R.string.str_invoice_pos_id,sellerInvoiceMainBean.getPurchaserNo()));
        }else{
            //开票中
            showInvoicing();
            // This branch also runs for a null bean, so the null check is needed before reading
            // the purchaser number.
            if (sellerInvoiceMainBean != null) {
                tvSheetId.setText(getString(R.string.str_invoice_pos_id,sellerInvoiceMainBean.getPurchaserNo()));
            }
        }
    }

    /**
     * Each helper sets one panel visible and the other gone, so exactly one of the two is shown.
     */
    private void showInvoicing(){
        rlContainerInvoicing.setVisibility(View.VISIBLE);
        rlContainerSucceed.setVisibility(View.GONE);
    }

    private void showInvoiceSucceed(){
        rlContainerSucceed.setVisibility(View.VISIBLE);
        rlContainerInvoicing.setVisibility(View.GONE);
    }

    /**
     * 跳转到票据详情
     */
    private void goToInvoiceDetail(){
        Intent intent = new Intent(InvoiceStatusActivity.this ,InvoiceDetailActivity.class );
        // Forwards the same bean, which may be null, under the same "invoice_bean" key it was read
        // with.
        intent.putExtra("invoice_bean", sellerInvoiceMainBean);
        startActivity(intent);
    }

}
