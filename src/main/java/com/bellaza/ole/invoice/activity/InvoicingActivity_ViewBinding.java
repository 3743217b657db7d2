/*
 * Connects InvoicingActivity's view fields to its layout: the constructor finds each required view
 * by id, checks its type and assigns it to the matching field, and unbind clears the same fields.
 * Each assignment matches one @BindView in the activity, so adding or removing a binding there
 * needs the same change here. unbind may run only once per instance.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.ReverseEditText;

public class InvoicingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private InvoicingActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public InvoicingActivity_ViewBinding(InvoicingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicingActivity_ViewBinding(InvoicingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'etOrderNum'", ReverseEditText.class);
    target.rlPurchaserName = Utils.findRequiredViewAsType(source, R.id.rl_purchaser_name, "field 'rlPurchaserName'", RelativeLayout.class);
    target.etTittleType = Utils.findRequiredViewAsType(source, R.id.et_tittle_type, "field 'etTittleType'", TextView.class);
    target.etTitleTaxId = Utils.findRequiredViewAsType(source, R.id.et_title_tax_id, "field 'etTitleTaxId'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", TextView.class);
    target.etBankUsername = Utils.findRequiredViewAsType(source, R.id.et_bank_username, "field 'etBankUsername'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ReverseEditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llInvoicing = Utils.findRequiredViewAsType(source, R.id.ll_invoicing, "field 'llInvoicing'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivInvoiceDirection = Utils.findRequiredViewAsType(source, R.id.iv_invoice_direction, "field 'ivInvoiceDirection'", ImageView.class);
    target.tvTitleMoney = Utils.findRequiredViewAsType(source, R.id.tv_title_money, "field 'tvTitleMoney'", TextView.class);
    target.etTitleName = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'etTitleName'", TextView.class);
    target.tvTaxStar = Utils.findRequiredViewAsType(source, R.id.tv_tax_star, "field 'tvTaxStar'", TextView.class);
    target.pbConfirm = Utils.findRequiredViewAsType(source, R.id.pb_confirm, "field 'pbConfirm'", ProgressBar.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicingActivity target = this.target;
    // A second call fails with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself
    // lives on.
    target.etOrderNum = null;
    target.rlPurchaserName = null;
    target.etTittleType = null;
    target.etTitleTaxId = null;
    target.etBank = null;
    target.etBankUsername = null;
    target.etPhoneNum = null;
    target.etAddress = null;
    target.etEmail = null;
    target.ivScan = null;
    target.llInvoicing = null;
    target.tvConfirm = null;
    target.ivInvoiceDirection = null;
    target.tvTitleMoney = null;
    target.etTitleName = null;
    target.tvTaxStar = null;
    target.pbConfirm = null;
    target.rlConfirm = null;
  }
}
