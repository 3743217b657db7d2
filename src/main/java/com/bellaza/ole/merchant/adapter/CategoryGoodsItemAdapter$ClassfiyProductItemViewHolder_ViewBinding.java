/*
 * Binds the views of one product row to the fields of a
 * CategoryGoodsItemAdapter.ClassfiyProductItemViewHolder and later clears those fields. The
 * constructor looks up each resource id under the source view and stores the result, cast to the
 * field's type, on the holder. unbind nulls the same eighteen fields and drops the stored holder.
 * Each binding may be unbound once; a second call throws.
 */
package com.bellaza.ole.merchant.adapter;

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

public class CategoryGoodsItemAdapter$ClassfiyProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and a later unbind uses that
   * null to detect the repeat call.
   */
  private CategoryGoodsItemAdapter.ClassfiyProductItemViewHolder target;

  @UiThread
  public CategoryGoodsItemAdapter$ClassfiyProductItemViewHolder_ViewBinding(CategoryGoodsItemAdapter.ClassfiyProductItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the found view to be of the given
    // class. The quoted text names the field in the error raised when either check fails, so a
    // layout missing any of these ids fails here rather than at first use.
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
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
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
  }

  /**
   * Clears every field assigned in the constructor, so the holder stops referencing the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsItemAdapter.ClassfiyProductItemViewHolder target = this.target;
    // Guards against a second unbind on the same binding, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even this call's target cannot be unbound again.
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
    target.tv_supplier_name = null;
    target.tvStoreType = null;
  }
}
