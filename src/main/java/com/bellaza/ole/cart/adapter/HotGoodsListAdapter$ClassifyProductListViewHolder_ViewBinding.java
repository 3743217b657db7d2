/*
 * Looks up each view of one product list item by resource id and stores it in the matching field
 * of a HotGoodsListAdapter.ClassifyProductListViewHolder, then clears those fields again in
 * unbind. The constructor does every lookup at once, so a layout that lacks any of these ids, or
 * has one of them with another view class, fails as soon as the binding is built. The binding owns
 * the holder reference only until unbind, which may run at most once per instance.
 */
package com.bellaza.ole.cart.adapter;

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

public class HotGoodsListAdapter$ClassifyProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it back to null, and that null is how a
   * second unbind call is detected.
   */
  private HotGoodsListAdapter.ClassifyProductListViewHolder target;

  /**
   * findRequiredViewAsType throws when the id is absent or the view cannot be cast to the given
   * class, and the quoted field name is used in that error message, so a layout change shows which
   * field broke.
   */
  @UiThread
  public HotGoodsListAdapter$ClassifyProductListViewHolder_ViewBinding(
      HotGoodsListAdapter.ClassifyProductListViewHolder target, View source) {
    this.target = target;

    target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
    target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
    target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
    target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.rl_classify_product_item = Utils.findRequiredViewAsType(source, R.id.rl_classify_product_item, "field 'rl_classify_product_item'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    // tx_tag is bound as an ImageView, not a TextView, so it must stay an ImageView in the layout
    // and in the holder field.
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    target.cx_tag = Utils.findRequiredViewAsType(source, R.id.cx_tag, "field 'cx_tag'", TextView.class);
    target.tv_classify_product_item_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_hint, "field 'tv_classify_product_item_price_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local first because the field is nulled before the views are
    // cleared, which makes any repeated call fail at the check instead of clearing twice.
    HotGoodsListAdapter.ClassifyProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references into the item view tree, so the order
    // of these assignments does not matter.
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
    target.tv_classify_product_item_price_hint = null;
  }
}
