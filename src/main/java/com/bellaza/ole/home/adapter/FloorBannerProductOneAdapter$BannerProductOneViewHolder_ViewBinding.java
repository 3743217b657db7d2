/*
 * Fills the seven view fields of a BannerProductOneViewHolder from its inflated item layout and
 * clears them again on unbind. The constructor does all lookups up front. Unbind works once per
 * instance, because the target reference is cleared on the first call.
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

public class FloorBannerProductOneAdapter$BannerProductOneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private FloorBannerProductOneAdapter.BannerProductOneViewHolder target;

  @UiThread
  public FloorBannerProductOneAdapter$BannerProductOneViewHolder_ViewBinding(
      FloorBannerProductOneAdapter.BannerProductOneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is of
    // another type. A layout change therefore fails at bind time rather than as a later null view.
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
    // Copying to a local and clearing the field before touching the views makes a repeated call
    // throw instead of silently nulling fields twice.
    FloorBannerProductOneAdapter.BannerProductOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the item layout reachable
    // through these fields.
    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.rl_background = null;
    target.rl_cycler = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
