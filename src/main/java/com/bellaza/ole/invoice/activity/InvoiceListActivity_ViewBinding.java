/*
 * Fills the four view fields of InvoiceListActivity from the layout and clears them on unbind. A
 * second unbind throws because the target reference has already been dropped.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    // ll_invoicing is looked up without a cast, because the field is declared as a plain View.
    target.ll_invoicing = Utils.findRequiredView(source, R.id.ll_invoicing, "field 'll_invoicing'");
    // Each typed lookup throws if the id is absent or the view has another type, and the exception
    // message names the field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullToRefreshLayout.class);
    target.rl_invoice_list = Utils.findRequiredViewAsType(source, R.id.rl_invoice_list, "field 'rl_invoice_list'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.ll_invoicing = null;
    target.refresh_layout = null;
    target.rl_invoice_list = null;
    target.layoutEmpty = null;
  }
}
