/*
 * Looks up each view of a product cell by resource id and stores it in the matching field of a
 * ProductViewHolder, then clears those fields again on unbind. The constructor must run with the
 * cell's root view before any of the holder's fields are read, and unbind may run only once
 * because it nulls its own target reference.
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

public class QuickBuyListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private QuickBuyListAdapter.ProductViewHolder target;

  @UiThread
  public QuickBuyListAdapter$ProductViewHolder_ViewBinding(QuickBuyListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from the quoted description if the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails here at bind time, not later as a null field.
    target.rlSgjxGoodsLayout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rlSgjxGoodsLayout'", RelativeLayout.class);
    target.ivSgjxGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'ivSgjxGoodsImage'", ImageView.class);
    target.tvSgjxGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name, "field 'tvSgjxGoodsName'", TextView.class);
    target.tvSgjxPrice = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price, "field 'tvSgjxPrice'", TextView.class);
    target.tvSgjxPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old, "field 'tvSgjxPriceOld'", TextView.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyListAdapter.ProductViewHolder target = this.target;
    // A second call throws instead of silently clearing nothing, which makes a double release of
    // the same holder visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSgjxGoodsLayout = null;
    target.ivSgjxGoodsImage = null;
    target.tvSgjxGoodsName = null;
    target.tvSgjxPrice = null;
    target.tvSgjxPriceOld = null;
    target.rl_sgjx_good_name = null;
    target.product_state = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tvTag = null;
  }
}
