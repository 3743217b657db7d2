/*
 * Connects the flash-sale goods view holder to the views of its item layout, and later lets them
 * go. The constructor looks up each of the fifteen views under source by resource id and stores
 * it, cast to its widget type, in the holder's matching field. unbind drops the holder and nulls
 * the same fields, and a second unbind call fails.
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

public class MarketFlashSaleGoodsThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private MarketFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public MarketFlashSaleGoodsThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding(MarketFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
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
    // Here the field and id names differ (tvTag comes from tv_tag), so the error text carries the
    // field name rather than the id.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the check above rejects any later
    // call.
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.rl_sgjx_goods_layout = null;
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
    target.jf_article_tag = null;
    target.ivClassifyProductItemCart = null;
  }
}
