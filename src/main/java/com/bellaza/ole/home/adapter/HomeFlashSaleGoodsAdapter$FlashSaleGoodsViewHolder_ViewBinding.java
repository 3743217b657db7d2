/*
 * Looks up each required child view of a flash-sale goods row by resource id and stores it in the
 * matching field of a FlashSaleGoodsViewHolder, then nulls those fields again in unbind. The
 * constructor fills every field at once, and unbind may succeed only once, because it clears the
 * target reference that its own check relies on.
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

public class HomeFlashSaleGoodsAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; unbind sets it to null, which marks the binding as
   * released.
   */
  private HomeFlashSaleGoodsAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public HomeFlashSaleGoodsAdapter$FlashSaleGoodsViewHolder_ViewBinding(HomeFlashSaleGoodsAdapter.FlashSaleGoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class; the
    // quoted field name goes into the error it raises when the view is missing or has another
    // type.
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tv_sgjx_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name, "field 'tv_sgjx_goods_name'", TextView.class);
    target.tv_sgjx_price = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price, "field 'tv_sgjx_price'", TextView.class);
    target.tv_sgjx_price_old = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old, "field 'tv_sgjx_price_old'", TextView.class);
    // The layout id tv_tag is stored in the field tvTag, so here the field name and the id name
    // differ.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the view fields below can
    // still be nulled through it.
    HomeFlashSaleGoodsAdapter.FlashSaleGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call to unbind fail at the check above.
    this.target = null;

    // Nulling each view field lets the holder drop its references to the row's views.
    target.tcp = null;
    target.tcps = null;
    target.rl_sgjx_goods_layout = null;
    target.rl_sgjx_good_name = null;
    target.product_state = null;
    target.tx_tag = null;
    target.iv_sgjx_goods_image = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tv_sgjx_goods_name = null;
    target.tv_sgjx_price = null;
    target.tv_sgjx_price_old = null;
    target.tvTag = null;
  }
}
