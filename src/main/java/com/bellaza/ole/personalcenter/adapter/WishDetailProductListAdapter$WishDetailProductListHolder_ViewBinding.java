/*
 * Binds the twelve view fields of a wish-list product row holder to the views of an inflated row,
 * and clears them again. The constructor looks up each view by resource id and assigns it with a
 * type check. unbind later nulls the same fields and forgets the holder, so it can succeed only
 * once per binding.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class WishDetailProductListAdapter$WishDetailProductListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private WishDetailProductListAdapter.WishDetailProductListHolder target;

  @UiThread
  public WishDetailProductListAdapter$WishDetailProductListHolder_ViewBinding(WishDetailProductListAdapter.WishDetailProductListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.ll_cx_tags = Utils.findRequiredViewAsType(source, R.id.ll_cx_tags, "field 'll_cx_tags'", LinearLayout.class);
    target.tx_old_price = Utils.findRequiredViewAsType(source, R.id.tx_old_price, "field 'tx_old_price'", TextView.class);
    target.iv_classify_product_item_cart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'iv_classify_product_item_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishDetailProductListAdapter.WishDetailProductListHolder target = this.target;
    // A second call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the holder.
    this.target = null;

    // Releases every view reference on the holder; after this, its fields read null.
    target.content = null;
    target.im_product = null;
    target.select = null;
    target.tx_name = null;
    target.tx_price = null;
    target.product_state = null;
    target.tx_article_tag = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.ll_cx_tags = null;
    target.tx_old_price = null;
    target.iv_classify_product_item_cart = null;
  }
}
