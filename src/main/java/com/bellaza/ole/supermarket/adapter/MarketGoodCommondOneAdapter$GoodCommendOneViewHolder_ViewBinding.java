/*
 * Binds the four view fields of a GoodCommendOneViewHolder to views found by id under a source
 * view, and clears them again on unbind. The constructor runs on the UI thread before the holder's
 * fields are read. unbind may be called once, after which every one of those fields is null.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class MarketGoodCommondOneAdapter$GoodCommendOneViewHolder_ViewBinding implements Unbinder {
  private MarketGoodCommondOneAdapter.GoodCommendOneViewHolder target;

  @UiThread
  public MarketGoodCommondOneAdapter$GoodCommendOneViewHolder_ViewBinding(
      MarketGoodCommondOneAdapter.GoodCommendOneViewHolder target, View source) {
    // Kept so unbind can null the same holder's fields later; a null value here marks the bindings
    // as already cleared.
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    // The rl_tite_img field is filled from the tv_hwtj_title_img id, so the field name and the
    // view id differ.
    target.rl_tite_img = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title_img, "field 'rl_tite_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodCommondOneAdapter.GoodCommendOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.tv_hwtj_title = null;
    target.hw_layout = null;
    target.rl_tite = null;
    target.rl_tite_img = null;
  }
}
