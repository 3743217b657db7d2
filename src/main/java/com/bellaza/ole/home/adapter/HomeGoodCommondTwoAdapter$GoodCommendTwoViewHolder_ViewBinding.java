/*
 * Binds the four fields of the banner-style recommendation view holder (title, subtitle, banner
 * view and title row) to their views with ButterKnife, and clears them on unbind. The constructor
 * requires every id to be present with the matching view type, and unbind may run only once per
 * binding.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class HomeGoodCommondTwoAdapter$GoodCommendTwoViewHolder_ViewBinding implements Unbinder {
  private HomeGoodCommondTwoAdapter.GoodCommendTwoViewHolder target;

  @UiThread
  public HomeGoodCommondTwoAdapter$GoodCommendTwoViewHolder_ViewBinding(HomeGoodCommondTwoAdapter.GoodCommendTwoViewHolder target,
      View source) {
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    // The banner field must be an MZBannerView3 in the layout. findRequiredViewAsType throws on a
    // missing id or a wrong view type, naming the field in its message.
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodCommondTwoAdapter.GoodCommendTwoViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws IllegalStateException
    // rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hwtj_title = null;
    target.tx_subtitle = null;
    target.hw_layout = null;
    target.rl_tite = null;
  }
}
