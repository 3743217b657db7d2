/*
 * Binds the seven views of a GoodProductListAdapter row holder. The constructor finds each view by
 * id in the inflated row and assigns it to the holder, and unbind clears the same fields exactly
 * once.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class GoodProductListAdapter$GoodProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any further unbind throw.
   */
  private GoodProductListAdapter.GoodProductListViewHolder target;

  @UiThread
  public GoodProductListAdapter$GoodProductListViewHolder_ViewBinding(
      GoodProductListAdapter.GoodProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not of the
    // expected type. So the row layout must contain every id used here.
    target.iv_market_home_hw_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_market_home_hw_image_bg, "field 'iv_market_home_hw_image_bg'", ImageView.class);
    target.ivMarketHomeHwImage = Utils.findRequiredViewAsType(source, R.id.iv_market_home_hw_image, "field 'ivMarketHomeHwImage'", ImageView.class);
    target.tvMarketHomeHwTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_title, "field 'tvMarketHomeHwTitle'", TextView.class);
    target.tvMarketHomeHwQzsj = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_qzsj, "field 'tvMarketHomeHwQzsj'", TextView.class);
    target.tvMarketHomeHwLlcs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_llcs, "field 'tvMarketHomeHwLlcs'", TextView.class);
    target.tvMarketHomeHwScs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_scs, "field 'tvMarketHomeHwScs'", TextView.class);
    target.im_logo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'im_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodProductListAdapter.GoodProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above instead of nulling the fields
    // again.
    this.target = null;

    target.iv_market_home_hw_image_bg = null;
    target.ivMarketHomeHwImage = null;
    target.tvMarketHomeHwTitle = null;
    target.tvMarketHomeHwQzsj = null;
    target.tvMarketHomeHwLlcs = null;
    target.tvMarketHomeHwScs = null;
    target.im_logo = null;
  }
}
