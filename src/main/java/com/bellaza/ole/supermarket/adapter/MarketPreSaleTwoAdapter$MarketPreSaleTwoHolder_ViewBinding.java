/*
 * Looks up the holder's title text, banner and title row in an inflated item view and stores them
 * in the holder's fields, then clears those fields again on unbind. The constructor must run
 * first, and unbind may run only once.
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

public class MarketPreSaleTwoAdapter$MarketPreSaleTwoHolder_ViewBinding implements Unbinder {
  private MarketPreSaleTwoAdapter.MarketPreSaleTwoHolder target;

  @UiThread
  public MarketPreSaleTwoAdapter$MarketPreSaleTwoHolder_ViewBinding(
      MarketPreSaleTwoAdapter.MarketPreSaleTwoHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type; the quoted
    // field name goes into that error message.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.presale_layout = Utils.findRequiredViewAsType(source, R.id.presale_layout, "field 'presale_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPreSaleTwoAdapter.MarketPreSaleTwoHolder target = this.target;
    // A second unbind finds the target already nulled and throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.presale_layout = null;
    target.rl_tite = null;
  }
}
