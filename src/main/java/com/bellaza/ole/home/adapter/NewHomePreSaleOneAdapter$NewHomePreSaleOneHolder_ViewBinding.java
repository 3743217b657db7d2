/*
 * Binds and releases the views of a NewHomePreSaleOneHolder, the row that carries the pre-sale
 * banner. The constructor finds the title text, the banner and the title bar in the row view and
 * stores them in the holder's fields. unbind nulls those fields again and may run only once for
 * each binding.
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

public class NewHomePreSaleOneAdapter$NewHomePreSaleOneHolder_ViewBinding implements Unbinder {
  private NewHomePreSaleOneAdapter.NewHomePreSaleOneHolder target;

  @UiThread
  public NewHomePreSaleOneAdapter$NewHomePreSaleOneHolder_ViewBinding(
      NewHomePreSaleOneAdapter.NewHomePreSaleOneHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and puts the quoted field name into that error message.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.presale_layout = Utils.findRequiredViewAsType(source, R.id.presale_layout, "field 'presale_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePreSaleOneAdapter.NewHomePreSaleOneHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.presale_layout = null;
    target.rl_tite = null;
  }
}
