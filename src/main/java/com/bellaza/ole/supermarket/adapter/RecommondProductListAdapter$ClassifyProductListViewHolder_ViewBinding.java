/*
 * Connects each view field of the product-list view holder to its view in the item layout and
 * later clears those links. The constructor looks up every field eagerly by resource id, checking
 * it against the expected widget class. Any missing id or wrong widget class makes the lookup
 * fail, with the quoted field name identifying the field. unbind must be called at most once per
 * binding: it drops the holder reference before nulling the fields, so a second call throws.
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

public class RecommondProductListAdapter$ClassifyProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RecommondProductListAdapter.ClassifyProductListViewHolder target;

  @UiThread
  public RecommondProductListAdapter$ClassifyProductListViewHolder_ViewBinding(RecommondProductListAdapter.ClassifyProductListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup both finds the view under source and checks its class, so a layout that lacks
    // one of these ids fails at construction instead of when the field is first used.
    target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
    target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
    target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
    target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
    target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommondProductListAdapter.ClassifyProductListViewHolder target = this.target;
    // A null target means unbind already ran, so a second call ends here with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the item views reachable after unbinding.
    target.ivClassifyProductItem = null;
    target.tvClassifyProductItemName = null;
    target.tvClassifyProductItemPrice = null;
    target.tv_classify_product_item_price_old = null;
    target.ivClassifyProductItemCart = null;
    target.content = null;
    target.tcp = null;
    target.tcps = null;
    target.product_state = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tvTag = null;
  }
}
