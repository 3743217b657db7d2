/*
 * Binds the title bar, title, subtitle and product-list views of a HomeProductTwoViewHolder from
 * the item view by id, and clears those four fields on unbind.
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

public class FloorProductTwoAdapter$HomeProductTwoViewHolder_ViewBinding implements Unbinder {
  private FloorProductTwoAdapter.HomeProductTwoViewHolder target;

  /**
   * Each findRequiredViewAsType call throws with the field name if the view is absent or of
   * another class, so a layout change that drops any of these ids fails at bind time.
   */
  @UiThread
  public FloorProductTwoAdapter$HomeProductTwoViewHolder_ViewBinding(
      FloorProductTwoAdapter.HomeProductTwoViewHolder target, View source) {
    this.target = target;

    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorProductTwoAdapter.HomeProductTwoViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.recycler = null;
  }
}
