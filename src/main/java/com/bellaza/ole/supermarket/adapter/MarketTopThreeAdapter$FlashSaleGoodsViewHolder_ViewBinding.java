/*
 * Butter Knife binding for the inner nav-item holder. The constructor resolves two
 * RelativeLayouts, an ImageView and a TextView by resource id into the holder's fields. unbind
 * empties those fields.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketTopThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  private MarketTopThreeAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public MarketTopThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding(
      MarketTopThreeAdapter.FlashSaleGoodsViewHolder target, View source) {
    this.target = target;

    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    // All four views are required; a layout lacking any of these ids makes the constructor throw.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTopThreeAdapter.FlashSaleGoodsViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sgjx_goods_layout = null;
    target.rl_sgjx_good_name = null;
    target.iv_sgjx_goods_image = null;
    target.name = null;
  }
}
