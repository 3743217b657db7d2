/*
 * ButterKnife view binding for the after-sale order row holder. The constructor looks up six views
 * by id in the inflated row and stores them in the holder's fields. unbind nulls those fields and
 * forgets the holder, so it can run only once per binding.
 */
package com.bellaza.ole.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSalePopListAdapter$AfterSalePopListHolder_ViewBinding implements Unbinder {
  private AfterSalePopListAdapter.AfterSalePopListHolder target;

  @UiThread
  public AfterSalePopListAdapter$AfterSalePopListHolder_ViewBinding(AfterSalePopListAdapter.AfterSalePopListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has a different type, so the row layout must contain all six ids.
    target.tx_order_num = Utils.findRequiredViewAsType(source, R.id.tx_order_num, "field 'tx_order_num'", TextView.class);
    target.tx_order_type = Utils.findRequiredViewAsType(source, R.id.tx_order_type, "field 'tx_order_type'", TextView.class);
    target.tx_order_time = Utils.findRequiredViewAsType(source, R.id.tx_order_time, "field 'tx_order_time'", TextView.class);
    target.tx_order_state = Utils.findRequiredViewAsType(source, R.id.tx_order_state, "field 'tx_order_state'", TextView.class);
    target.rl_product_list = Utils.findRequiredViewAsType(source, R.id.rl_product_list, "field 'rl_product_list'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalePopListAdapter.AfterSalePopListHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind reaches this check
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_order_num = null;
    target.tx_order_type = null;
    target.tx_order_time = null;
    target.tx_order_state = null;
    target.rl_product_list = null;
    target.content = null;
  }
}
