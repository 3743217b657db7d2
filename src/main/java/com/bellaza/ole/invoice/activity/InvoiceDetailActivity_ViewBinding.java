/*
 * Finds the eleven views of InvoiceDetailActivity by id, stores them in its package-visible
 * fields, and clears the same fields in unbind. Binding and unbinding must cover the same set of
 * fields. A field added to only one of them would either stay null or keep a reference to a stale
 * view.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast, and the exception message
    // names the field.
    target.rlInvoiceShow = Utils.findRequiredViewAsType(source, R.id.rl_invoice_show, "field 'rlInvoiceShow'", RelativeLayout.class);
    target.rlInvoiceSend = Utils.findRequiredViewAsType(source, R.id.rl_invoice_send, "field 'rlInvoiceSend'", RelativeLayout.class);
    target.rlCopyLink = Utils.findRequiredViewAsType(source, R.id.rl_copy_link, "field 'rlCopyLink'", RelativeLayout.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvAmountWithTax = Utils.findRequiredViewAsType(source, R.id.tv_amount_with_tax, "field 'tvAmountWithTax'", TextView.class);
    target.tvPurchaserName = Utils.findRequiredViewAsType(source, R.id.tv_purchaser_name, "field 'tvPurchaserName'", TextView.class);
    target.tvSheetId = Utils.findRequiredViewAsType(source, R.id.tv_sheet_id, "field 'tvSheetId'", TextView.class);
    target.tvPaperDrewDate = Utils.findRequiredViewAsType(source, R.id.tv_paper_drew_date, "field 'tvPaperDrewDate'", TextView.class);
    target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'", TextView.class);
    target.tvBankUsername = Utils.findRequiredViewAsType(source, R.id.tv_bank_username, "field 'tvBankUsername'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind hits the check above and throws instead of
    // clearing the fields twice.
    this.target = null;

    // Nulling each field drops the activity's references to the views of its layout.
    target.rlInvoiceShow = null;
    target.rlInvoiceSend = null;
    target.rlCopyLink = null;
    target.tvInvoiceType = null;
    target.tvAmountWithTax = null;
    target.tvPurchaserName = null;
    target.tvSheetId = null;
    target.tvPaperDrewDate = null;
    target.tvInvoiceCode = null;
    target.tvBankUsername = null;
    target.tvInvoiceNo = null;
  }
}
