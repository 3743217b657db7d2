/*
 * Wires the product-list view holder's fourteen view fields to views inside an inflated item
 * layout, and later releases them. The constructor looks up each view by resource id under the
 * source view and assigns it to the holder. unbind drops all of those references and forgets the
 * holder, so the binding can be cleared only once.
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

public class ClassifyProductListAdapter$ClassifyProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ClassifyProductListAdapter.ClassifyProductListViewHolder target;

  @UiThread
  public ClassifyProductListAdapter$ClassifyProductListViewHolder_ViewBinding(ClassifyProductListAdapter.ClassifyProductListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws with a message naming the quoted field when the id is missing or the type differs, so
    // every one of these views must exist in the layout.
    target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
    target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
    target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
    target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.ic_level = Utils.findRequiredViewAsType(source, R.id.ic_level, "field 'ic_level'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is nulled, so a repeated call fails at once
    // with the exception below instead of touching an already released holder.
    ClassifyProductListAdapter.ClassifyProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the holder no longer keeps the item's views reachable
    // after unbinding.
    target.ivClassifyProductItem = null;
    target.tvClassifyProductItemName = null;
    target.tvClassifyProductItemPrice = null;
    target.tv_classify_product_item_price_old = null;
    target.ivClassifyProductItemCart = null;
    target.content = null;
    target.product_state = null;
    target.tvTag = null;
    target.tx_article_tag = null;
    target.ic_level = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tcp = null;
    target.tcps = null;
  }
}
