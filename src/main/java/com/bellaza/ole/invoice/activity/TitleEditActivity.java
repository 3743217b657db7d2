/*
 * Adds a new invoice title (purchaser details), or shows and edits one passed in the "title"
 * extra. With no bean the form opens editable. With a bean the fields are filled and locked: the
 * button's first press unlocks them, and a later press validates and submits. Validation needs a
 * title, and for a company also a tax id of at least 15 characters. It also needs a well-formed
 * email if one is given. titleAdd or titleUpdate then posts the data, and on success sets result
 * code 101 or 102 with is_refresh true and finishes.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.TitleBean;
import com.bellaza.ole.utils.RegexUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.ReverseEditText;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

/**
 * Description:发票抬头页面
 */
public class TitleEditActivity extends BaseActivity {
    @BindView(R.id.tv_title_save)
    TextView tvTitleSave;
    @BindView(R.id.ll_title_save)
    LinearLayout llTitleSave;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_personage)
    RadioButton rbPersonage;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.et_invoice_title)
    ReverseEditText etInvoiceTitle;
    @BindView(R.id.et_tax_id)
    ReverseEditText etTaxId;
    @BindView(R.id.et_bank)
    ReverseEditText etBank;
    @BindView(R.id.et_bank_username)
    ReverseEditText etBankUsername;
    @BindView(R.id.et_phone_num)
    ReverseEditText etPhoneNum;
    @BindView(R.id.et_address)
    ReverseEditText etAddress;
    @BindView(R.id.et_email)
    ReverseEditText etEmail;
    @BindView(R.id.tv_star_tax_id)
    TextView tvStarTaxId;
    /**
     * Null means a new title is being added. Otherwise it holds the title being shown and edited,
     * whose id goes into the update.
     */
    private TitleBean titleBean;
    /**
     * True while the fields are locked. showSave and showEdit are the only places that set it, and
     * initView calls one of them before the save button's listener exists.
     */
    private Boolean isEditStatus;
    private Boolean isFromInvoicing;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must come before initView, which chooses between add mode and edit mode by whether
        // titleBean is null.
        initVariables();
        initTitleViews();
        initBackButton();
        initView();
    }

    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            titleBean = (TitleBean) intent.getSerializableExtra("title");
            // Defaults to false when the extra is absent.
            isFromInvoicing = intent.getBooleanExtra("from_invoicing", false);
        }
    }

    private void initView() {
        // The radio group is checked before its listener is attached further down. So neither this
        // check nor the one for an existing title calls checkCompany or checkPersonage, which
        // would clear or overwrite the filled-in title.
        radioGroup.check(R.id.rb_company);
        if (titleBean == null) {//新增
            setBarTitle(R.string.invoice_title_add);
            showSave();
        } else {//编辑
            setBarTitle(R.string.invoice_title_detail);
            showEdit();
            // purchaserType 2 means company and any other value means personal. This matches
            // saveTitle, which sends 2 for company and 1 otherwise.
            if (titleBean.getPurchaserType() == 2) {
                radioGroup.check(R.id.rb_company);
            } else {
                radioGroup.check(R.id.rb_personage);
            }
            etInvoiceTitle.setText(titleBean.getPurchaserName());
            etTaxId.setText(titleBean.getPurchaserTaxNo());
            etBank.setText(titleBean.getPurchaserBankName());
            etBankUsername.setText(titleBean.getPurchaserBankAccount());
            etPhoneNum.setText("" + titleBean.getPurchaserAddrTel());
            etAddress.setText(titleBean.getPurchaserAddress());
            etEmail.setText(titleBean.getEmail());
        }

        llTitleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In locked mode a press only unlocks the form. Submission happens on the
                // following press.
                if (isEditStatus) {
                    showSave();
                } else {
                    saveTitle();
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        checkCompany();
                        break;
                    case R.id.rb_personage:
                        checkPersonage();
                        break;
                }
            }
        });

    }

    private void showSave() {
        tvTitleSave.setText(R.string.invoice_title_save);
        etAddress.setEnabled(true);
        etBank.setEnabled(true);
        etBankUsername.setEnabled(true);
        etEmail.setEnabled(true);
        etInvoiceTitle.setEnabled(true);
        etTaxId.setEnabled(true);
        etPhoneNum.setEnabled(true);
        rbCompany.setEnabled(true);
        rbPersonage.setEnabled(true);
        isEditStatus = false;
    }

    private void showEdit() {
        tvTitleSave.setText(R.string.invoice_title_edit);
        etAddress.setEnabled(false);
        etBank.setEnabled(false);
        etBankUsername.setEnabled(false);
        etEmail.setEnabled(false);
        etInvoiceTitle.setEnabled(false);
        etTaxId.setEnabled(false);
        etPhoneNum.setEnabled(false);
        rbCompany.setEnabled(false);
        rbPersonage.setEnabled(false);
        isEditStatus = true;
    }

    private void checkCompany() {
        tvStarTaxId.setVisibility(View.VISIBLE);
        // Switching to company shows the required mark on the tax id and clears the title so the
        // user must type the company name.
        etInvoiceTitle.setText("");
    }

    private void checkPersonage() {
        tvStarTaxId.setVisibility(View.INVISIBLE);
        // Switching to personal hides the tax-id mark and fills in "个人" as the title, so the
        // empty-title check passes without typing.
        etInvoiceTitle.setText("个人");
    }

    private void showWarnNullTitle() {
        ToastUtil.showToast(R.string.please_fill_title);
    }

    private void showWarnNullTaxid() {
        ToastUtil.showToast(R.string.please_fill_tax_id);
    }

    private void showWarnLegalTaxid() {
        ToastUtil.showToast(R.string.please_fill_legal_tax_id);
    }

    private void showWarnLegalEmail() {
        ToastUtil.showToast(R.string.please_fill_legal_email);
    }

    private void saveTitle() {
        String invoiceTitle = etInvoiceTitle.getText().toString().trim();
        String taxId = etTaxId.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String bankUsername = etBankUsername.getText().toString().trim();
        String phoneNum = etPhoneNum.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        // Checks run in order and the first failure shows one toast and stops. Example: company
        // type with tax id "12345" passes the empty check, but 5 < 15 gives the legal-tax-id
        // toast. An empty email skips the email check.
        if (TextUtils.isEmpty(invoiceTitle)) {
            showWarnNullTitle();
        } else if(!rbPersonage.isChecked() && TextUtils.isEmpty(taxId)) {
            showWarnNullTaxid();
        } else if(!rbPersonage.isChecked() && taxId.length() < 15) {
            showWarnLegalTaxid();
        } else if(!TextUtils.isEmpty(email) && !RegexUtils.checkEmail(email)) {
            showWarnLegalEmail();
        } else {
            showProgressDialog(R.string.str_saving);
            HttpParams httpParams = new HttpParams();
            httpParams.put("email", email);
            // 2 for company and 1 for personal, the same coding that initView reads back.
            httpParams.put("purchaserType", rbCompany.isChecked() ? 2 : 1);
            httpParams.put("purchaserName", invoiceTitle);
            httpParams.put("purchaserTaxNo", taxId);
            httpParams.put("purchaserAddrTel", phoneNum);
            httpParams.put("purchaserAddress", address);
            httpParams.put("purchaserBankName", bank);
            httpParams.put("purchaserBankAccount", bankUsername);
            // Only an update sends the existing id, plus updateTime as the current time in
            // milliseconds written as text.
            if (titleBean != null) {//编辑时
                httpParams.put("id", titleBean.getId());
                httpParams.put("updateTime", ""+System.currentTimeMillis());
                titleUpdate(httpParams);
            }else {
                titleAdd(httpParams);
            }

        }

    }

    private void titleUpdate(HttpParams httpParams) {
        ServiceManger.getInstance().titleUpdate(httpParams, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissProgressDialog();
                RequestResult requestResult = new Gson().fromJson(json, RequestResult.class);
                if (requestResult.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("is_refresh", true);
                    // 102 marks an update and 101 marks an add. Both carry is_refresh true so the
                    // calling screen can tell it should reload.
                    setResult(102, intent);
                    finish();
                } else {
                    ToastUtil.showToast("" + requestResult.getMsg());
                }
            }
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast("提交失败，请稍后再试！");
            }
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    private void titleAdd(HttpParams httpParams) {
        ServiceManger.getInstance().titleAdd(httpParams, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissProgressDialog();
                try {
                    RequestResult requestResult = new Gson().fromJson(json, RequestResult.class);
                    if (requestResult.isSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("is_refresh", true);
                        setResult(101, intent);
                        finish();
                    } else {
                        ToastUtil.showToast("" + requestResult.getMsg());
                    }
                } catch (Exception e) {
                    // A parse error is only printed. The dialog is already dismissed and the form
                    // stays open for another try.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast("提交失败，请稍后再试！");
            }
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
