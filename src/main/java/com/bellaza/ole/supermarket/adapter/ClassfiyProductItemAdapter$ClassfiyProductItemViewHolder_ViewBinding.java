/*
 * Fills the seventeen view fields of a ClassfiyProductItemViewHolder from the row's item view, and
 * nulls the same fields in unbind. The constructor stores the holder, then finds each view by id
 * and checks its type. Any missing id or wrong type fails at construction, not later at bind time.
 * unbind clears the holder reference first, then each field, so the holder no longer keeps the
 * views alive.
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

public class ClassfiyProductItemAdapter$ClassfiyProductItemViewHolder_ViewBinding implements Unbinder {
  private ClassfiyProductItemAdapter.ClassfiyProductItemViewHolder target;

  @UiThread
  public ClassfiyProductItemAdapter$ClassfiyProductItemViewHolder_ViewBinding(
      ClassfiyProductItemAdapter.ClassfiyProductItemViewHolder target, View source) {
    // The holder is stored before the lookups so that unbind can reach the same object later.
    this.target = target;

    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    // This is the only field whose name differs from its id (tvTag against tv_tag). The error
    // message uses the field name.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.tx_product_title = Utils.findRequiredViewAsType(source, R.id.tx_product_title, "field 'tx_product_title'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tx_market_price = Utils.findRequiredViewAsType(source, R.id.tx_market_price, "field 'tx_market_price'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.im_add_cart = Utils.findRequiredViewAsType(source, R.id.im_add_cart, "field 'im_add_cart'", ImageView.class);
    target.rl_sell_out = Utils.findRequiredViewAsType(source, R.id.rl_sell_out, "field 'rl_sell_out'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_pre_sale = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale, "field 'rl_pre_sale'", RelativeLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.im_nsj = Utils.findRequiredViewAsType(source, R.id.im_nsj, "field 'im_nsj'", ImageView.class);
    target.tx_pre_sale = Utils.findRequiredViewAsType(source, R.id.tx_pre_sale, "field 'tx_pre_sale'", TextView.class);
    target.tx_price_unit = Utils.findRequiredViewAsType(source, R.id.tx_price_unit, "field 'tx_price_unit'", TextView.class);
    target.rl_add_cart = Utils.findRequiredViewAsType(source, R.id.rl_add_cart, "field 'rl_add_cart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfiyProductItemAdapter.ClassfiyProductItemViewHolder target = this.target;
    // A null target means unbind already ran. Calling it again throws here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if clearing were interrupted, a repeat
    // call would still be rejected.
    this.target = null;

    target.tx_article_tag = null;
    target.jf_article_tag = null;
    target.tvTag = null;
    target.im_product = null;
    target.tx_product_title = null;
    target.ll_tag = null;
    target.tx_market_price = null;
    target.tx_price = null;
    target.im_add_cart = null;
    target.rl_sell_out = null;
    target.rl_content = null;
    target.rl_pre_sale = null;
    target.tcps = null;
    target.im_nsj = null;
    target.tx_pre_sale = null;
    target.tx_price_unit = null;
    target.rl_add_cart = null;
  }
}
