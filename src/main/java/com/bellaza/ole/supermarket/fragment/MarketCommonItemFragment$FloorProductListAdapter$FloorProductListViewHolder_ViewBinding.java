/*
 * Connects the thirteen views of a small product card to the matching fields of a
 * FloorProductListViewHolder, and later clears them again. The constructor finds each view in the
 * card by id, checks it against the field's type and stores it in the holder. unbind nulls the
 * stored target and every one of those fields.
 */
package com.bellaza.ole.supermarket.fragment;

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

public class MarketCommonItemFragment$FloorProductListAdapter$FloorProductListViewHolder_ViewBinding implements Unbinder {
  private MarketCommonItemFragment.FloorProductListAdapter.FloorProductListViewHolder target;

  @UiThread
  public MarketCommonItemFragment$FloorProductListAdapter$FloorProductListViewHolder_ViewBinding(
      MarketCommonItemFragment.FloorProductListAdapter.FloorProductListViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, with the quoted field
    // name in the message. Here content must be a RelativeLayout, while in the floor row it is a
    // LinearLayout.
    target.rl_goods_image = Utils.findRequiredViewAsType(source, R.id.rl_goods_image, "field 'rl_goods_image'", RelativeLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCommonItemFragment.FloorProductListAdapter.FloorProductListViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any later unbind finds it null and
    // throws. Each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_goods_image = null;
    target.iv_goods_image = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.content = null;
    target.product_state = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.tvTag = null;
    target.tcp = null;
    target.tcps = null;
  }
}
