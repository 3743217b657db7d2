/*
 * Binds each view field of a FlashSaleGoodsViewHolder to the view with the matching id under a
 * root view, and clears those fields again on unbind. The constructor looks up all fourteen views
 * at once and stores the holder as its target. unbind then nulls the target reference and every
 * field, and it can succeed only once per binding.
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

public class MarketFlashSaleGoodsFourAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private MarketFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType fails with an exception that names the
   * quoted field if source has no view with that id, or if the view is not of the stated class. A
   * layout missing any of these ids therefore fails here, when the row is created, rather than
   * later when a field is first used.
   */
  @UiThread
  public MarketFlashSaleGoodsFourAdapter$FlashSaleGoodsViewHolder_ViewBinding(
      MarketFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target, View source) {
    this.target = target;

    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tv_sgjx_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name, "field 'tv_sgjx_goods_name'", TextView.class);
    target.tv_sgjx_price = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price, "field 'tv_sgjx_price'", TextView.class);
    target.tv_sgjx_price_old = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old, "field 'tv_sgjx_price_old'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled afterwards. A second call sees null and throws IllegalStateException.
    MarketFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its row views. The order of these
    // assignments does not matter.
    target.rl_sgjx_goods_layout = null;
    target.ivClassifyProductItemCart = null;
    target.tcp = null;
    target.tcps = null;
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
