/*
 * Wires a product-showcase holder's view fields to the views inside one item layout, and later
 * releases them. The constructor looks up each id under the given source view with ButterKnife's
 * Utils.findRequiredViewAsType and stores the typed view on the holder. unbind nulls those same
 * fields and drops the binding's own reference to the holder. The holder's fields hold views only
 * between construction and unbind, and each binding object can be unbound once. The three goods
 * slots repeat one pattern with suffixes 1 to 3, so a slot added to the layout needs a matching
 * line in both methods.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketChoicenessItemFragment$SGJXItemHolderView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is kept so unbind knows which object to clear, and it is
   * set to null afterwards, which marks the binding as spent.
   */
  private MarketChoicenessItemFragment.SGJXItemHolderView target;

  @UiThread
  public MarketChoicenessItemFragment$SGJXItemHolderView_ViewBinding(
      MarketChoicenessItemFragment.SGJXItemHolderView target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. If the id is absent or the
    // view has another type, ButterKnife throws IllegalStateException with the quoted field
    // description in its message, so a layout lacking any of these ids fails here rather than
    // later.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.tvSgjxTitle = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tvSgjxTitle'", TextView.class);
    // Slot 1 has a container, image, name, current price and old price. Slots 2 and 3 below repeat
    // the same five views with their own ids.
    target.rlSgjxGoodsLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout1, "field 'rlSgjxGoodsLayout1'", RelativeLayout.class);
    target.ivSgjxGoodsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image1, "field 'ivSgjxGoodsImage1'", ImageView.class);
    target.tvSgjxGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name1, "field 'tvSgjxGoodsName1'", TextView.class);
    target.tvSgjxPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price1, "field 'tvSgjxPrice1'", TextView.class);
    target.tvSgjxPriceOld1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old1, "field 'tvSgjxPriceOld1'", TextView.class);
    target.rlSgjxGoodsLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout2, "field 'rlSgjxGoodsLayout2'", RelativeLayout.class);
    target.ivSgjxGoodsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image2, "field 'ivSgjxGoodsImage2'", ImageView.class);
    target.tvSgjxGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name2, "field 'tvSgjxGoodsName2'", TextView.class);
    target.tvSgjxPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price2, "field 'tvSgjxPrice2'", TextView.class);
    target.tvSgjxPriceOld2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old2, "field 'tvSgjxPriceOld2'", TextView.class);
    target.rlSgjxGoodsLayout3 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout3, "field 'rlSgjxGoodsLayout3'", RelativeLayout.class);
    target.ivSgjxGoodsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image3, "field 'ivSgjxGoodsImage3'", ImageView.class);
    target.tvSgjxGoodsName3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name3, "field 'tvSgjxGoodsName3'", TextView.class);
    target.tvSgjxPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price3, "field 'tvSgjxPrice3'", TextView.class);
    target.tvSgjxPriceOld3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old3, "field 'tvSgjxPriceOld3'", TextView.class);
    // The name containers for slots 1 to 3 are bound here, apart from the rest of each slot's
    // views.
    target.rl_sgjx_good_name1 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name1, "field 'rl_sgjx_good_name1'", RelativeLayout.class);
    target.rl_sgjx_good_name2 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name2, "field 'rl_sgjx_good_name2'", RelativeLayout.class);
    target.rl_sgjx_good_name3 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name3, "field 'rl_sgjx_good_name3'", RelativeLayout.class);
    // tx_tag_N is bound as an ImageView, while tx_product_desc_N and tx_article_tag_N are bound as
    // TextViews. The holder's field types must accept these classes, or the cast fails.
    target.product_state_1 = Utils.findRequiredViewAsType(source, R.id.product_state_1, "field 'product_state_1'", ImageView.class);
    target.tx_tag_1 = Utils.findRequiredViewAsType(source, R.id.tx_tag_1, "field 'tx_tag_1'", ImageView.class);
    target.tx_product_desc_1 = Utils.findRequiredViewAsType(source, R.id.tx_product_desc_1, "field 'tx_product_desc_1'", TextView.class);
    target.tx_article_tag_1 = Utils.findRequiredViewAsType(source, R.id.tx_article_tag_1, "field 'tx_article_tag_1'", TextView.class);
    target.product_state_2 = Utils.findRequiredViewAsType(source, R.id.product_state_2, "field 'product_state_2'", ImageView.class);
    target.tx_tag_2 = Utils.findRequiredViewAsType(source, R.id.tx_tag_2, "field 'tx_tag_2'", ImageView.class);
    target.tx_product_desc_2 = Utils.findRequiredViewAsType(source, R.id.tx_product_desc_2, "field 'tx_product_desc_2'", TextView.class);
    target.tx_article_tag_2 = Utils.findRequiredViewAsType(source, R.id.tx_article_tag_2, "field 'tx_article_tag_2'", TextView.class);
    target.product_state_3 = Utils.findRequiredViewAsType(source, R.id.product_state_3, "field 'product_state_3'", ImageView.class);
    target.tx_tag_3 = Utils.findRequiredViewAsType(source, R.id.tx_tag_3, "field 'tx_tag_3'", ImageView.class);
    target.tx_product_desc_3 = Utils.findRequiredViewAsType(source, R.id.tx_product_desc_3, "field 'tx_product_desc_3'", TextView.class);
    target.tx_article_tag_3 = Utils.findRequiredViewAsType(source, R.id.tx_article_tag_3, "field 'tx_article_tag_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketChoicenessItemFragment.SGJXItemHolderView target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer keeps the holder
    // reachable.
    this.target = null;

    // Dropping every view reference lets the item views be collected. Holder code that uses these
    // fields after unbind gets null.
    target.ivSgjxImage = null;
    target.tvSgjxTitle = null;
    target.rlSgjxGoodsLayout1 = null;
    target.ivSgjxGoodsImage1 = null;
    target.tvSgjxGoodsName1 = null;
    target.tvSgjxPrice1 = null;
    target.tvSgjxPriceOld1 = null;
    target.rlSgjxGoodsLayout2 = null;
    target.ivSgjxGoodsImage2 = null;
    target.tvSgjxGoodsName2 = null;
    target.tvSgjxPrice2 = null;
    target.tvSgjxPriceOld2 = null;
    target.rlSgjxGoodsLayout3 = null;
    target.ivSgjxGoodsImage3 = null;
    target.tvSgjxGoodsName3 = null;
    target.tvSgjxPrice3 = null;
    target.tvSgjxPriceOld3 = null;
    target.rl_sgjx_good_name1 = null;
    target.rl_sgjx_good_name2 = null;
    target.rl_sgjx_good_name3 = null;
    target.product_state_1 = null;
    target.tx_tag_1 = null;
    target.tx_product_desc_1 = null;
    target.tx_article_tag_1 = null;
    target.product_state_2 = null;
    target.tx_tag_2 = null;
    target.tx_product_desc_2 = null;
    target.tx_article_tag_2 = null;
    target.product_state_3 = null;
    target.tx_tag_3 = null;
    target.tx_product_desc_3 = null;
    target.tx_article_tag_3 = null;
  }
}
