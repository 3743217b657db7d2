/*
 * Assigns the four view fields of a GoodCommendTwoViewHolder from its item view, and clears them
 * again. The constructor looks up each view by id in the source view. unbind drops the holder
 * reference before nulling the fields, so a second call hits the guard and throws instead of
 * running twice.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class MarketGoodCommondTwoAdapter$GoodCommendTwoViewHolder_ViewBinding implements Unbinder {
  private MarketGoodCommondTwoAdapter.GoodCommendTwoViewHolder target;

  @UiThread
  public MarketGoodCommondTwoAdapter$GoodCommendTwoViewHolder_ViewBinding(MarketGoodCommondTwoAdapter.GoodCommendTwoViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not the
    // stated class, and the quoted field name goes into that error message.
    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodCommondTwoAdapter.GoodCommendTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hwtj_title = null;
    target.tx_subtitle = null;
    target.hw_layout = null;
    target.rl_tite = null;
  }
}
