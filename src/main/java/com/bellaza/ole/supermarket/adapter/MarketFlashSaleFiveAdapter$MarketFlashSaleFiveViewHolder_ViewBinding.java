/*
 * Generated ButterKnife binding for the flash sale holder: the constructor finds the required
 * list, title, header row and arrow views in the row and stores them in the holder, and unbind
 * releases them, throwing if it is called twice.
 */
package com.bellaza.ole.supermarket.adapter;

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

public class MarketFlashSaleFiveAdapter$MarketFlashSaleFiveViewHolder_ViewBinding implements Unbinder {
  private MarketFlashSaleFiveAdapter.MarketFlashSaleFiveViewHolder target;

  @UiThread
  public MarketFlashSaleFiveAdapter$MarketFlashSaleFiveViewHolder_ViewBinding(
      MarketFlashSaleFiveAdapter.MarketFlashSaleFiveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, so the holder layout must
    // contain all four ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.jt = Utils.findRequiredViewAsType(source, R.id.jt, "field 'jt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleFiveAdapter.MarketFlashSaleFiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.recycler = null;
    target.tv_xsms_title = null;
    target.rl_tite = null;
    target.jt = null;
  }
}
