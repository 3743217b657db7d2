/*
 * Binds the four views of a floor row (image, title, goods grid and subtitle) into a
 * QuickBuyListViewHolder and clears them on unbind. It follows the same order as the product cell
 * binding: bind once, then release once.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class QuickBuyListAdapter$QuickBuyListViewHolder_ViewBinding implements Unbinder {
  private QuickBuyListAdapter.QuickBuyListViewHolder target;

  @UiThread
  public QuickBuyListAdapter$QuickBuyListViewHolder_ViewBinding(
      QuickBuyListAdapter.QuickBuyListViewHolder target, View source) {
    this.target = target;

    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.tvSgjxTitle = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tvSgjxTitle'", TextView.class);
    // The goods list must be a RecyclerView in the row layout, because the outer adapter sets a
    // grid layout manager and a product adapter on it at every bind.
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyListAdapter.QuickBuyListViewHolder target = this.target;
    // The first unbind nulled target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.tvSgjxTitle = null;
    target.recycler_goods = null;
    target.tv_sub_title = null;
  }
}
