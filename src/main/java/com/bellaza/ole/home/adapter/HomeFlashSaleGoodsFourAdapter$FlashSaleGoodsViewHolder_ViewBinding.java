/*
 * Fills the fifteen view fields of a flash-sale goods row holder by looking each one up by
 * resource id in the row's view, and nulls them all again on unbind. The constructor does all the
 * binding; unbind may run only once, and a second call fails.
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

/**
 * Binding object for one holder; it keeps a reference to that holder so that unbind can later
 * clear the same fields.
 */
public class HomeFlashSaleGoodsFourAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set back to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails with an exception instead of leaving a
   * field null when the id is absent from the layout or the view there is not of the expected
   * class.
   */
  @UiThread
  public HomeFlashSaleGoodsFourAdapter$FlashSaleGoodsViewHolder_ViewBinding(HomeFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target,
      View source) {
    this.target = target;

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
    // The field name tvTag differs from its id tv_tag, so the quoted field name in the message is
    // the one reported on failure.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    // Bound to the cart icon id iv_classify_product_item_cart under the field name
    // ivClassifyProductItemCart.
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the views can still be
    // nulled after this.target becomes null.
    HomeFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tcp = null;
    target.tcps = null;
    target.jf_article_tag = null;
    target.ivClassifyProductItemCart = null;
  }
}
