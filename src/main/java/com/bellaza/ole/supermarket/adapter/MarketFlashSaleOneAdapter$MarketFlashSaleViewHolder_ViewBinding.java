/*
 * Connects the flash-sale row holder's three view fields to views found by id in the inflated row,
 * and sets them back to null on unbind.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MarketFlashSaleOneAdapter$MarketFlashSaleViewHolder_ViewBinding implements Unbinder {
  private MarketFlashSaleOneAdapter.MarketFlashSaleViewHolder target;

  @UiThread
  public MarketFlashSaleOneAdapter$MarketFlashSaleViewHolder_ViewBinding(MarketFlashSaleOneAdapter.MarketFlashSaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the holder must stay in step.
    target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleOneAdapter.MarketFlashSaleViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sgjx_title = null;
    target.sgjx_layout = null;
    target.rl_tite = null;
  }
}
