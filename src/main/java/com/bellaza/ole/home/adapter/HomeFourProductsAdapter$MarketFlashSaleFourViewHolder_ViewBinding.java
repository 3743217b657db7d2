/*
 * Connects a MarketFlashSaleFourViewHolder to its product list, title row, title text and arrow
 * image, each found by id and type in the item view, and releases all four on unbind. A missing
 * view makes the constructor throw, and the holder's fields stay null until this constructor runs.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeFourProductsAdapter$MarketFlashSaleFourViewHolder_ViewBinding implements Unbinder {
  private HomeFourProductsAdapter.MarketFlashSaleFourViewHolder target;

  @UiThread
  public HomeFourProductsAdapter$MarketFlashSaleFourViewHolder_ViewBinding(HomeFourProductsAdapter.MarketFlashSaleFourViewHolder target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.jt = Utils.findRequiredViewAsType(source, R.id.jt, "field 'jt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFourProductsAdapter.MarketFlashSaleFourViewHolder target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.rl_tite = null;
    target.tv_xsms_title = null;
    target.jt = null;
  }
}
