/*
 * Connects a MarketGiftAreaOneHolder to the views of its inflated row. The constructor looks up
 * the title text, the banner and the title container by id and stores them in the holder's fields,
 * and unbind clears them again.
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

public class HomeGiftAreaOneAdapter$MarketGiftAreaOneHolder_ViewBinding implements Unbinder {
  private HomeGiftAreaOneAdapter.MarketGiftAreaOneHolder target;

  @UiThread
  public HomeGiftAreaOneAdapter$MarketGiftAreaOneHolder_ViewBinding(
      HomeGiftAreaOneAdapter.MarketGiftAreaOneHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks a view with that id or the view has another type; the
    // quoted field name goes into that error message.
    target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGiftAreaOneAdapter.MarketGiftAreaOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sgjx_title = null;
    target.sgjx_layout = null;
    target.rl_tite = null;
  }
}
