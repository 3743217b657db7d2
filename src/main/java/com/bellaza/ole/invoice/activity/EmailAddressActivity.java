/*
 * Collects an email address for one invoice and asks the server to send that invoice to it.
 * onCreate binds the views, reads the invoice id from the launching intent, and then wires two
 * buttons. Cancel closes the screen. Confirm checks the trimmed input and, if it passes, posts the
 * address with the id and closes the screen. The id is the only state carried from reading the
 * intent to sending the request.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.utils.RegexUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class EmailAddressActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set from the "invoice_id" extra. It stays 0 when the intent or the extra is absent, and that
     * 0 is then sent as mainId.
     */
    private int invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView sets listeners on the bound
        // views.
        ButterKnife.bind(this);
        iniVariable();
        initView();
    }

    private void iniVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            invoiceId = intent.getIntExtra("invoice_id", 0);
        }
    }

    private void initView() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEvent();
            }
        });
    }

    private void confirmEvent() {
        // The input is trimmed, so text made only of spaces counts as empty and gets the first
        // toast.
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(R.string.please_fill_email);
            return;
        }
        if (!RegexUtils.checkEmail(email)) {
            ToastUtil.showToast(R.string.please_fill_legal_email);
            return;
        }
        // The request is only started here, and the screen finishes without waiting for its
        // callback. Empty or malformed input returns earlier with a toast and leaves the screen
        // open.
        sendToEmail(email);
        finish();
    }

    private void sendToEmail(String email) {
        HttpParams params = new HttpParams();
        params.put("mail", email);
        params.put("mainId", invoiceId);
        ServiceManger.getInstance().invoiceSendEmail(params, new BaseRequestCallback() {
            @Override
            public void onSuccess(Object t) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_address;
    }
}
