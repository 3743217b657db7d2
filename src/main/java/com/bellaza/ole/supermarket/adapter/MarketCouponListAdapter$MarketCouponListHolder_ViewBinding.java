/*
 * Generated ButterKnife binding for the coupon list holder: the constructor looks up three
 * required views in the inflated row and writes them into the holder's fields, and unbind clears
 * them again.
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

public class MarketCouponListAdapter$MarketCouponListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null to mark the binding as released.
   */
  private MarketCouponListAdapter.MarketCouponListHolder target;

  @UiThread
  public MarketCouponListAdapter$MarketCouponListHolder_ViewBinding(
      MarketCouponListAdapter.MarketCouponListHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mzb_layout = Utils.findRequiredViewAsType(source, R.id.mzb_layout, "field 'mzb_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCouponListAdapter.MarketCouponListHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mzb_layout = null;
    target.rl_tite = null;
  }
}
