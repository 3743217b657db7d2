/*
 * Binds the five view fields of a market floor holder to views looked up by resource id under the
 * inflated item view, and clears those fields again on unbind. Each lookup is required and typed,
 * so the constructor fails when an id is absent or the view has a different class.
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

public class MarketAssembleOneAdapter$MarketAssembleOneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the bindings as already cleared.
   */
  private MarketAssembleOneAdapter.MarketAssembleOneViewHolder target;

  @UiThread
  public MarketAssembleOneAdapter$MarketAssembleOneViewHolder_ViewBinding(MarketAssembleOneAdapter.MarketAssembleOneViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong type.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAssembleOneAdapter.MarketAssembleOneViewHolder target = this.target;
    // A second unbind throws, because the first one nulled the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
