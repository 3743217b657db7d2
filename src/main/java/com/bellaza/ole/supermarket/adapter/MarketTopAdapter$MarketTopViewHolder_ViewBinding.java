/*
 * Butter Knife binding for the market top floor holder. The constructor looks up the background
 * image, the horizontal list and the title text by resource id and assigns them to the holder.
 * unbind sets those fields back to null.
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

public class MarketTopAdapter$MarketTopViewHolder_ViewBinding implements Unbinder {
  private MarketTopAdapter.MarketTopViewHolder target;

  @UiThread
  public MarketTopAdapter$MarketTopViewHolder_ViewBinding(MarketTopAdapter.MarketTopViewHolder target,
      View source) {
    this.target = target;

    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTopAdapter.MarketTopViewHolder target = this.target;
    // Because target is cleared on the first unbind, a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backgroud = null;
    target.recycler = null;
    target.titles = null;
  }
}
