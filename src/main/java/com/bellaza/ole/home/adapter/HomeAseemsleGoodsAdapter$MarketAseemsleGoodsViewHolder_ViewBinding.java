/*
 * Binds each view field of the goods-tile view holder to the child view with the matching id under
 * the inflated item view, and clears those fields again on unbind. The constructor does all
 * lookups at once. Each lookup fails with an exception naming the field if the id is missing or
 * the view has the wrong type. After unbind the holder no longer references the layout's views.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeAseemsleGoodsAdapter$MarketAseemsleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private HomeAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target;

  @UiThread
  public HomeAseemsleGoodsAdapter$MarketAseemsleGoodsViewHolder_ViewBinding(
      HomeAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target, View source) {
    this.target = target;

    target.rl_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_goods_layout, "field 'rl_goods_layout'", RelativeLayout.class);
    target.rl_good_name = Utils.findRequiredViewAsType(source, R.id.rl_good_name, "field 'rl_good_name'", RelativeLayout.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, so each binding may be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the item's views be garbage-collected even if the holder
    // object lives on.
    target.rl_goods_layout = null;
    target.rl_good_name = null;
    target.rl_price = null;
    target.iv_goods_image = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tcp = null;
    target.tcps = null;
  }
}
