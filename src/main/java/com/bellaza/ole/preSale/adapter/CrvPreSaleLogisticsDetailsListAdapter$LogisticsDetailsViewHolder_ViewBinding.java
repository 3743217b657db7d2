/*
 * Fills and clears the six TextView fields of a logistics row holder, looking each one up by id
 * under the row view passed in. The constructor throws if any id is missing or is not a TextView.
 * unbind sets every field back to null and can run only once, throwing IllegalStateException on a
 * second call.
 */
package com.bellaza.ole.preSale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CrvPreSaleLogisticsDetailsListAdapter$LogisticsDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which marks the binding as cleared for any
   * later call.
   */
  private CrvPreSaleLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target;

  @UiThread
  public CrvPreSaleLogisticsDetailsListAdapter$LogisticsDetailsViewHolder_ViewBinding(CrvPreSaleLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target,
      View source) {
    this.target = target;

    // All six lookups are required, so a row layout that lacks one of these ids fails when the
    // holder is created.
    target.tx_data = Utils.findRequiredViewAsType(source, R.id.tx_data, "field 'tx_data'", TextView.class);
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.tx_bottom_line = Utils.findRequiredViewAsType(source, R.id.tx_bottom_line, "field 'tx_bottom_line'", TextView.class);
    target.tx_top_line = Utils.findRequiredViewAsType(source, R.id.tx_top_line, "field 'tx_top_line'", TextView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.tx_desc = Utils.findRequiredViewAsType(source, R.id.tx_desc, "field 'tx_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target = this.target;
    // Stops a second unbind from running, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields after the target reference is dropped keeps the holder from pointing at
    // views of a row that is no longer bound.
    target.tx_data = null;
    target.tx_time = null;
    target.tx_bottom_line = null;
    target.tx_top_line = null;
    target.tx_state = null;
    target.tx_desc = null;
  }
}
