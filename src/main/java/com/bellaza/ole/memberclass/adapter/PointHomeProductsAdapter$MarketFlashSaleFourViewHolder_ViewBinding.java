/*
 * Connects the three views of PointHomeProductsAdapter.MarketFlashSaleFourViewHolder to their
 * fields. The constructor finds the background image, the background RelativeLayout and the nested
 * RecyclerView by id in the item view, and unbind sets all three back to null so the holder no
 * longer refers to them.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PointHomeProductsAdapter$MarketFlashSaleFourViewHolder_ViewBinding implements Unbinder {
  private PointHomeProductsAdapter.MarketFlashSaleFourViewHolder target;

  @UiThread
  public PointHomeProductsAdapter$MarketFlashSaleFourViewHolder_ViewBinding(
      PointHomeProductsAdapter.MarketFlashSaleFourViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the quoted field, if the layout lacks that id or the view
    // found there has a different type.
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeProductsAdapter.MarketFlashSaleFourViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backgroud = null;
    target.rl_background = null;
    target.recycler = null;
  }
}
