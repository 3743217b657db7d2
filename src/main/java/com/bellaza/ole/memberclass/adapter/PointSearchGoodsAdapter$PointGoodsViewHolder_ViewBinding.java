/*
 * Connects each view field of a PointGoodsViewHolder to the child view with the matching id under
 * the item's root view, checking that each one exists and has the expected widget type. The
 * constructor fills all eighteen fields at once. unbind later sets the same eighteen fields to
 * null and drops the holder reference. The two steps must come in that order, and each binding can
 * be cleared only once.
 */
package com.bellaza.ole.memberclass.adapter;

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

public class PointSearchGoodsAdapter$PointGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. Set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private PointSearchGoodsAdapter.PointGoodsViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType. It throws if the id is missing from
   * source or the view cannot be cast to the requested class. The quoted field name is used only
   * in that error message.
   */
  @UiThread
  public PointSearchGoodsAdapter$PointGoodsViewHolder_ViewBinding(PointSearchGoodsAdapter.PointGoodsViewHolder target,
      View source) {
    this.target = target;

    target.tv_classify_product_item_point = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_point, "field 'tv_classify_product_item_point'", TextView.class);
    target.tv_classify_product_item_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_hint, "field 'tv_classify_product_item_price_hint'", TextView.class);
    target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
    target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
    target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_prices, "field 'tvClassifyProductItemPrice'", TextView.class);
    target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.rl_classify_product_item = Utils.findRequiredViewAsType(source, R.id.rl_classify_product_item, "field 'rl_classify_product_item'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    target.cx_tag = Utils.findRequiredViewAsType(source, R.id.cx_tag, "field 'cx_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointSearchGoodsAdapter.PointGoodsViewHolder target = this.target;
    // A second call finds target already null and fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder after unbind returns.
    this.target = null;

    target.tv_classify_product_item_point = null;
    target.tv_classify_product_item_price_hint = null;
    target.ivClassifyProductItem = null;
    target.tvClassifyProductItemName = null;
    target.tvClassifyProductItemPrice = null;
    target.tv_classify_product_item_price_old = null;
    target.ivClassifyProductItemCart = null;
    target.content = null;
    target.rl_classify_product_item = null;
    target.product_state = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tvTag = null;
    target.tcp = null;
    target.tcps = null;
    target.jf_article_tag = null;
    target.cx_tag = null;
  }
}
