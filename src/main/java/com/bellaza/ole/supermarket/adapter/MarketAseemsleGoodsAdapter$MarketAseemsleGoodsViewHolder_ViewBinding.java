/*
 * Looks up the eight views of a group-buy product cell by id in the source view and stores each in
 * the matching holder field, then nulls them all on unbind. The holder reference is the only
 * state; unbind takes it and sets it to null before clearing the fields, so a second call throws.
 * Each lookup throws if the source lacks a view with that id or the view has a different type, so
 * the layout must contain all eight.
 */
package com.bellaza.ole.supermarket.adapter;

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

public class MarketAseemsleGoodsAdapter$MarketAseemsleGoodsViewHolder_ViewBinding implements Unbinder {
  private MarketAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target;

  @UiThread
  public MarketAseemsleGoodsAdapter$MarketAseemsleGoodsViewHolder_ViewBinding(
      MarketAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target, View source) {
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
    MarketAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer keeps these views reachable.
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
