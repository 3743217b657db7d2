/*
 * Finds nine views of the logistics-details activity by id under a root view, stores them in the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor uses
 * the window's decor view as the root, so it has to run after the activity has set its content
 * view. Each lookup throws at once, with a message naming the field, if the id is missing or the
 * view has another type. One instance binds once: after unbind it holds no target, and a second
 * unbind throws.
 */
package com.bellaza.ole.preSale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CrvPreSaleOrderLogisticsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses it as the
   * single-use flag.
   */
  private CrvPreSaleOrderLogisticsDetailsActivity target;

  @UiThread
  public CrvPreSaleOrderLogisticsDetailsActivity_ViewBinding(
      CrvPreSaleOrderLogisticsDetailsActivity target) {
    // The decor view is the root of the whole window, so ids in the activity's content layout are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrvPreSaleOrderLogisticsDetailsActivity_ViewBinding(
      CrvPreSaleOrderLogisticsDetailsActivity target, View source) {
    // The target is kept only so that unbind can reach the same activity later.
    this.target = target;

    target.logistics_details_kefu = Utils.findRequiredViewAsType(source, R.id.logistics_details_kefu, "field 'logistics_details_kefu'", LinearLayout.class);
    target.logistics_details_call = Utils.findRequiredViewAsType(source, R.id.logistics_details_call, "field 'logistics_details_call'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.tx_num = Utils.findRequiredViewAsType(source, R.id.tx_num, "field 'tx_num'", TextView.class);
    target.tx_express_company = Utils.findRequiredViewAsType(source, R.id.tx_express_company, "field 'tx_express_company'", TextView.class);
    target.tx_express_num = Utils.findRequiredViewAsType(source, R.id.tx_express_num, "field 'tx_express_num'", TextView.class);
    target.bt_copy = Utils.findRequiredViewAsType(source, R.id.bt_copy, "field 'bt_copy'", TextView.class);
    target.tx_order_state = Utils.findRequiredViewAsType(source, R.id.tx_order_state, "field 'tx_order_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleOrderLogisticsDetailsActivity target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so stale views
    // cannot be touched after unbinding.
    target.logistics_details_kefu = null;
    target.logistics_details_call = null;
    target.recycler = null;
    target.im_product = null;
    target.tx_num = null;
    target.tx_express_company = null;
    target.tx_express_num = null;
    target.bt_copy = null;
    target.tx_order_state = null;
  }
}
