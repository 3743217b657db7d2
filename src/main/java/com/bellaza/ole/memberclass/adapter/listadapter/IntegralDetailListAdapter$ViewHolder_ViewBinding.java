/*
 * Wires the three text fields of the points history row holder to their views by id, with a type
 * check on each, and clears them on unbind. A second unbind throws because the stored holder is
 * already null.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class IntegralDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailListAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailListAdapter$ViewHolder_ViewBinding(IntegralDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here, when the holder is built.
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailListAdapter.ViewHolder target = this.target;
    // The null target is the only sign that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionType = null;
    target.tvTransactionTime = null;
    target.tvIntegralAmount = null;
  }
}
