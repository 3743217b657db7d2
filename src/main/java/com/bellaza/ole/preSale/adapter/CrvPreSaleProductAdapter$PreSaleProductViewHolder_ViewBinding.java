/*
 * Connects the ten view fields of a pre-sale product row holder to views in a row layout, and
 * disconnects them again. The constructor looks up each id in the source view and stores the
 * result on the holder. unbind() clears the same fields and can run only once per binding.
 */
package com.bellaza.ole.preSale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CrvPreSaleProductAdapter$PreSaleProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null on the first unbind, and that null is how a second
   * unbind is detected.
   */
  private CrvPreSaleProductAdapter.PreSaleProductViewHolder target;

  @UiThread
  public CrvPreSaleProductAdapter$PreSaleProductViewHolder_ViewBinding(CrvPreSaleProductAdapter.PreSaleProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's required-view helper, which checks the view type. The
    // quoted field description is used in that helper's error message when the id is not found in
    // source.
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_pre_state = Utils.findRequiredViewAsType(source, R.id.img_pre_state, "field 'img_pre_state'", ImageView.class);
    target.tx_product_name = Utils.findRequiredViewAsType(source, R.id.tx_product_name, "field 'tx_product_name'", TextView.class);
    target.tx_product_time = Utils.findRequiredViewAsType(source, R.id.tx_product_time, "field 'tx_product_time'", TextView.class);
    target.tx_product_market_price = Utils.findRequiredViewAsType(source, R.id.tx_product_market_price, "field 'tx_product_market_price'", TextView.class);
    target.tx_product_old_price = Utils.findRequiredViewAsType(source, R.id.tx_product_old_price, "field 'tx_product_old_price'", TextView.class);
    target.tx_product_sock = Utils.findRequiredViewAsType(source, R.id.tx_product_sock, "field 'tx_product_sock'", TextView.class);
    target.rl_bt_state = Utils.findRequiredViewAsType(source, R.id.rl_bt_state, "field 'rl_bt_state'", RelativeLayout.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleProductAdapter.PreSaleProductViewHolder target = this.target;
    // The target was nulled by an earlier unbind, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so a released holder
    // no longer keeps them reachable.
    target.img_product = null;
    target.img_pre_state = null;
    target.tx_product_name = null;
    target.tx_product_time = null;
    target.tx_product_market_price = null;
    target.tx_product_old_price = null;
    target.tx_product_sock = null;
    target.rl_bt_state = null;
    target.tx_state = null;
    target.ll_content = null;
  }
}
