/*
 * Binds the views of one search-recommendation product row onto the holder's fields, then clears
 * them again. The constructor looks up fifteen views in the row's layout by resource id, checks
 * each one's type and stores it on the holder. unbind() later sets those same fields to null.
 * unbind() may be called once per binding.
 */
package com.bellaza.ole.shopping.adapter;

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

public class SearchRecommendProductListAdapter$SearchRecommendProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind(), which marks the binding as already
   * cleared.
   */
  private SearchRecommendProductListAdapter.SearchRecommendProductListViewHolder target;

  @UiThread
  public SearchRecommendProductListAdapter$SearchRecommendProductListViewHolder_ViewBinding(SearchRecommendProductListAdapter.SearchRecommendProductListViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing from source or the view has
    // another type. The quoted field name is only used in that error message.
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.tx_product_title = Utils.findRequiredViewAsType(source, R.id.tx_product_title, "field 'tx_product_title'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tx_market_price = Utils.findRequiredViewAsType(source, R.id.tx_market_price, "field 'tx_market_price'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.im_add_cart = Utils.findRequiredViewAsType(source, R.id.im_add_cart, "field 'im_add_cart'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_pre_sale = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale, "field 'rl_pre_sale'", RelativeLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.im_nsj = Utils.findRequiredViewAsType(source, R.id.im_nsj, "field 'im_nsj'", ImageView.class);
    target.tx_pre_sale = Utils.findRequiredViewAsType(source, R.id.tx_pre_sale, "field 'tx_pre_sale'", TextView.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so the holder's fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchRecommendProductListAdapter.SearchRecommendProductListViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the holder's fields, so a failure part-way still
    // counts as cleared.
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
    target.rl_content = null;
    target.rl_pre_sale = null;
    target.tcps = null;
    target.im_nsj = null;
    target.tx_pre_sale = null;
    target.product_state = null;
  }
}
