/*
 * Finds each child view of a wish-list product row by resource id and stores it in the matching
 * field of the holder, then clears those fields again on unbind. The constructor fills all twelve
 * fields in one pass. unbind may run once per binding: it drops the holder reference first, so a
 * second call fails instead of silently doing nothing.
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

public class WishCartProductListAdapter$WishDetailProductListHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null here marks the bindings as already
   * cleared.
   */
  private WishCartProductListAdapter.WishDetailProductListHolder target;

  @UiThread
  public WishCartProductListAdapter$WishDetailProductListHolder_ViewBinding(
      WishCartProductListAdapter.WishDetailProductListHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row or the view has another
    // type, and the quoted string names the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_old_price = Utils.findRequiredViewAsType(source, R.id.tx_old_price, "field 'tx_old_price'", TextView.class);
    target.ll_cx_tags = Utils.findRequiredViewAsType(source, R.id.ll_cx_tags, "field 'll_cx_tags'", LinearLayout.class);
    target.iv_classify_product_item_cart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'iv_classify_product_item_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishCartProductListAdapter.WishDetailProductListHolder target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at a holder once unbinding has
    // begun.
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views after unbinding.
    target.content = null;
    target.im_product = null;
    target.select = null;
    target.tx_name = null;
    target.tx_price = null;
    target.product_state = null;
    target.tx_article_tag = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_old_price = null;
    target.ll_cx_tags = null;
    target.iv_classify_product_item_cart = null;
  }
}
