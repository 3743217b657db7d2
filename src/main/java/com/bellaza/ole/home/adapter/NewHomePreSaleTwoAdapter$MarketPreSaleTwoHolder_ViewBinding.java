/*
 * Connects a MarketPreSaleTwoHolder to the views of its inflated layout and later releases them.
 * The constructor looks up three views by id and stores each in the matching holder field. unbind
 * clears the holder reference and those fields, and can succeed only once per binding.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class NewHomePreSaleTwoAdapter$MarketPreSaleTwoHolder_ViewBinding implements Unbinder {
  private NewHomePreSaleTwoAdapter.MarketPreSaleTwoHolder target;

  @UiThread
  public NewHomePreSaleTwoAdapter$MarketPreSaleTwoHolder_ViewBinding(
      NewHomePreSaleTwoAdapter.MarketPreSaleTwoHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // so a layout mismatch fails when the holder is built.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.presale_layout = Utils.findRequiredViewAsType(source, R.id.presale_layout, "field 'presale_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePreSaleTwoAdapter.MarketPreSaleTwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.presale_layout = null;
    target.rl_tite = null;
  }
}
