/*
 * Connects a MarketFlashSaleTwoViewHolder to the title bar, banner image, container layouts and
 * product grid inside its inflated item view. The holder's ButterKnife.bind call builds this
 * object. The constructor stores each view found by ID in its holder field, and unbind() nulls
 * them all once.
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

public class MarketFlashSaleTwoAdapter$MarketFlashSaleTwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which uses the null value to reject a repeated call.
   */
  private MarketFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target;

  /**
   * Each required lookup throws if the ID is absent or has the wrong view type, so a mismatched
   * layout fails when the holder is created.
   */
  @UiThread
  public MarketFlashSaleTwoAdapter$MarketFlashSaleTwoViewHolder_ViewBinding(MarketFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target,
      View source) {
    this.target = target;

    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.rl_cycler = Utils.findRequiredViewAsType(source, R.id.rl_cycler, "field 'rl_cycler'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target = this.target;
    // A second unbind() call on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder holds no references to the item's views.
    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.rl_background = null;
    target.rl_cycler = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
