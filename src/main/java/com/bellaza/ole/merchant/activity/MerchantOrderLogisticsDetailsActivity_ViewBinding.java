/*
 * Wires the logistics-details screen's views into fields of a
 * MerchantOrderLogisticsDetailsActivity and clears them again. The constructor looks up nine views
 * by id in a source view and casts each to its declared widget type. unbind nulls the same nine
 * fields and the stored target, so a binding can be released only once.
 */
package com.bellaza.ole.merchant.activity;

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

public class MerchantOrderLogisticsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind nulls it and uses that null to detect a second call.
   */
  private MerchantOrderLogisticsDetailsActivity target;

  @UiThread
  public MerchantOrderLogisticsDetailsActivity_ViewBinding(
      MerchantOrderLogisticsDetailsActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderLogisticsDetailsActivity_ViewBinding(
      MerchantOrderLogisticsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw,
    // so the layout must hold all nine views with these types.
    target.logistics_details_kefu = Utils.findRequiredViewAsType(source, R.id.logistics_details_kefu,
        "field 'logistics_details_kefu'", LinearLayout.class);
    target.logistics_details_call = Utils.findRequiredViewAsType(source, R.id.logistics_details_call,
        "field 'logistics_details_call'", LinearLayout.class);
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
    MerchantOrderLogisticsDetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
