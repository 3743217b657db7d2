/*
 * Connects the four views of a floor row to the fields of a FloorListViewHolder, and later lets
 * them go. The constructor finds each view in the row by id, checks its type and stores it in the
 * holder. unbind nulls the stored target and every field, and may run only once.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketCommonItemFragment$FloorListAdapter$FloorListViewHolder_ViewBinding implements Unbinder {
  private MarketCommonItemFragment.FloorListAdapter.FloorListViewHolder target;

  @UiThread
  public MarketCommonItemFragment$FloorListAdapter$FloorListViewHolder_ViewBinding(
      MarketCommonItemFragment.FloorListAdapter.FloorListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the row layout lacks the id
    // or holds a view of another class. The layout ids and these field types must therefore stay
    // in step.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.tvSgjxTitle = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tvSgjxTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCommonItemFragment.FloorListAdapter.FloorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.tvSgjxTitle = null;
    target.listview = null;
    target.content = null;
  }
}
