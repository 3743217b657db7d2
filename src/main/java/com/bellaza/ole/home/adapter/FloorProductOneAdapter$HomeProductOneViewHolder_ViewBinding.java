/*
 * Finds the title bar, title text and product list of a HomeProductOneViewHolder by id in the item
 * view and assigns them to its fields; unbind sets them back to null.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorProductOneAdapter$HomeProductOneViewHolder_ViewBinding implements Unbinder {
  private FloorProductOneAdapter.HomeProductOneViewHolder target;

  /**
   * Every view is required: a missing id or a wrong view type fails at once with a message naming
   * the field.
   */
  @UiThread
  public FloorProductOneAdapter$HomeProductOneViewHolder_ViewBinding(
      FloorProductOneAdapter.HomeProductOneViewHolder target, View source) {
    this.target = target;

    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorProductOneAdapter.HomeProductOneViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.recycler = null;
  }
}
