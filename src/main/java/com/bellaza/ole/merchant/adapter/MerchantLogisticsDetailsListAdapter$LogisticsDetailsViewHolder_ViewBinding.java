/*
 * Binds the six TextView fields of a logistics-details row holder to the views with matching ids
 * inside a given root view, and later clears them. The constructor does all the lookups at once.
 * unbind must be called at most once, because it throws when the target has already been cleared.
 */
package com.bellaza.ole.merchant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantLogisticsDetailsListAdapter$LogisticsDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private MerchantLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target;

  @UiThread
  public MerchantLogisticsDetailsListAdapter$LogisticsDetailsViewHolder_ViewBinding(MerchantLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout or the view is not a TextView, so a layout change surfaces here rather than as a
    // later null.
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
    MerchantLogisticsDetailsListAdapter.LogisticsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind reaches the null
    // check and throws instead of silently doing nothing.
    this.target = null;

    target.tx_data = null;
    target.tx_time = null;
    target.tx_bottom_line = null;
    target.tx_top_line = null;
    target.tx_state = null;
    target.tx_desc = null;
  }
}
