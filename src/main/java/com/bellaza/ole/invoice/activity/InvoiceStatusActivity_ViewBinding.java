/*
 * Looks up InvoiceStatusActivity's seven annotated views and assigns them to its fields, and
 * clears them again on unbind. No click listeners are set here, because the activity attaches its
 * own in initView.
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

public class InvoiceStatusActivity_ViewBinding implements Unbinder {
  private InvoiceStatusActivity target;

  @UiThread
  public InvoiceStatusActivity_ViewBinding(InvoiceStatusActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceStatusActivity_ViewBinding(InvoiceStatusActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws an exception naming
    // the field.
    target.tvShowInvoice = Utils.findRequiredViewAsType(source, R.id.tv_show_invoice, "field 'tvShowInvoice'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.rlContainerSucceed = Utils.findRequiredViewAsType(source, R.id.rl_container_succeed, "field 'rlContainerSucceed'", RelativeLayout.class);
    target.rlContainerInvoicing = Utils.findRequiredViewAsType(source, R.id.rl_container_invoicing, "field 'rlContainerInvoicing'", RelativeLayout.class);
    target.tvSheetId1 = Utils.findRequiredViewAsType(source, R.id.tv_sheet_id_1, "field 'tvSheetId1'", TextView.class);
    target.tvSheetId = Utils.findRequiredViewAsType(source, R.id.tv_sheet_id, "field 'tvSheetId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceStatusActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.tvShowInvoice = null;
    target.tvOut = null;
    target.tvClose = null;
    target.rlContainerSucceed = null;
    target.rlContainerInvoicing = null;
    target.tvSheetId1 = null;
    target.tvSheetId = null;
  }
}
