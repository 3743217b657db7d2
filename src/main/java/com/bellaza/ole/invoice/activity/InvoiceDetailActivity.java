/*
 * Shows one invoice passed in by the list screen and offers three actions on it. initVariable
 * reads the invoice bean from the intent. initView fills the text views from that bean and wires
 * three rows: open the PDF viewer, open the email screen, or copy the PDF link and confirm with a
 * dialog. Every action reads the same bean, so it must be set before initView runs.
 */
package com.bellaza.ole.invoice.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.view.CustomDiaglog;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class InvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.rl_invoice_show)
    RelativeLayout rlInvoiceShow;
    @BindView(R.id.rl_invoice_send)
    RelativeLayout rlInvoiceSend;
    @BindView(R.id.rl_copy_link)
    RelativeLayout rlCopyLink;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_amount_with_tax)
    TextView tvAmountWithTax;
    @BindView(R.id.tv_purchaser_name)
    TextView tvPurchaserName;
    @BindView(R.id.tv_sheet_id)
    TextView tvSheetId;
    @BindView(R.id.tv_paper_drew_date)
    TextView tvPaperDrewDate;
    @BindView(R.id.tv_invoice_code)
    TextView tvInvoiceCode;
    @BindView(R.id.tv_bank_username)
    TextView tvBankUsername;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    /**
     * Deserialized from the "invoice_bean" extra, which InvoiceListActivity fills with the tapped
     * item. It is left null when there is no intent.
     */
    private SellerInvoiceMainBean invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which writes into the bound views.
        ButterKnife.bind(this);

        initVariable();
        initTitleViews();
        initBackButton();
        initView();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("invoiceNo", invoice.getInvoiceNo());
        params.put("invoiceCode", invoice.getInvoiceCode());
        ServiceManger.getInstance().invoiceQuery(params, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            invoice = (SellerInvoiceMainBean) intent.getSerializableExtra("invoice_bean");
        }
    }

    private void initView() {
        setBarTitle(R.string.invoice_detail);
        // equals is called on the type code itself, so the code must be non-null. "c" and "s" each
        // get their own fixed label, and any other value falls through to the third label.
        if (invoice.getInvoiceType().equals("c")) {
            tvInvoiceType.setText("增值普通发票");
        } else if (invoice.getInvoiceType().equals("s")) {
            tvInvoiceType.setText("增值税专用发票");
        } else {
            tvInvoiceType.setText("增值税电子普通发票");
        }
        // The amount is concatenated after a yuan sign. For example, a value of 100.5 displays as
        // ¥100.5.
        tvAmountWithTax.setText("¥" + invoice.getAmountWithTax());
        tvPurchaserName.setText(invoice.getPurchaserName());
        // Concatenating with an empty string turns the purchaser number into text. A null value
        // would display as "null".
        tvSheetId.setText(invoice.getPurchaserNo()+"");
        tvPaperDrewDate.setText(invoice.getPaperDrewDate());
        tvInvoiceCode.setText(invoice.getInvoiceCode());
        tvInvoiceNo.setText(invoice.getInvoiceNo());

        rlInvoiceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToInvoiceShow();
            }
        });
        rlInvoiceSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvoiceToEmail();
            }
        });
        rlCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink(invoice.getPdfUrl());
            }
        });
    }

    private void goToInvoiceShow() {
        Intent intent = new Intent(this, InvoiceShowActivity.class);
        // The viewer receives the PDF URL under "pdf_url" and the invoice id under "invoice_id".
        intent.putExtra("pdf_url", invoice.getPdfUrl());
        intent.putExtra("invoice_id", invoice.getId());
        startActivity(intent);
    }

    private void sendInvoiceToEmail() {
        Intent intent = new Intent(this, EmailAddressActivity.class);
        // EmailAddressActivity reads this same "invoice_id" key and falls back to 0 when it is
        // missing.
        intent.putExtra("invoice_id", invoice.getId());
        startActivity(intent);
        // Called right after startActivity, so it sets the transition into the email screen.
        overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }

    private void copyLink(String content) {
        // The copy happens before the dialog, so the link is already on the clipboard when the
        // confirmation appears. Both dialog callbacks are empty, so the dialog only informs the
        // user.
        CopyToClipboard(this, content);
        showConfirmAlertDialog("PDF下载链接已复制\n粘贴板", "确定", "", true, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * 操作系统的剪切板功能可以使各个应用程序间的信息得到交换，剪切板可以存放文本、图形和图像等信息。
     * 在Android系统中，剪切板是一个全局的内存，可以在应用程序间进行数据的共享。
     *
     * @param context
     * @param content
     */
    public static void CopyToClipboard(Context context, String content) {
        ((ClipboardManager) context.getSystemService("clipboard")).setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }
}
