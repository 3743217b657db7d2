/*
 * Wires the views of one product card into a ClassifyProductListViewHolder and later releases
 * them. The constructor looks up each required view by resource id in the inflated item, checks
 * its type, and assigns it to the holder's matching field. unbind reverses this by clearing the
 * same fields. It may be called only once per binding, because the stored target is dropped on the
 * first call.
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

/**
 * Implements Butter Knife's Unbinder, so the ButterKnife.bind call in the holder's constructor
 * produces this object and the views can be released later through it.
 */
public class MarketProductListAdapter$ClassifyProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, so a null value marks a
   * binding that has already been released.
   */
  private MarketProductListAdapter.ClassifyProductListViewHolder target;

  @UiThread
  public MarketProductListAdapter$ClassifyProductListViewHolder_ViewBinding(
      MarketProductListAdapter.ClassifyProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from the given description if the id is
    // absent from the source view or the view is not of the requested class. The item layout must
    // therefore contain all sixteen ids with matching view types.
    target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
    target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
    target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
    target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.rl_classify_product_item = Utils.findRequiredViewAsType(source, R.id.rl_classify_product_item, "field 'rl_classify_product_item'", RelativeLayout.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    target.cx_tag = Utils.findRequiredViewAsType(source, R.id.cx_tag, "field 'cx_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketProductListAdapter.ClassifyProductListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the views be collected even while the holder object itself is
    // still referenced.
    target.ivClassifyProductItem = null;
    target.tvClassifyProductItemName = null;
    target.tvClassifyProductItemPrice = null;
    target.tv_classify_product_item_price_old = null;
    target.ivClassifyProductItemCart = null;
    target.content = null;
    target.rl_classify_product_item = null;
    target.tcp = null;
    target.tcps = null;
    target.product_state = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tvTag = null;
    target.jf_article_tag = null;
    target.cx_tag = null;
  }
}
