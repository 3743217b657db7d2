/*
 * Connects a MarketGiftAreaOneHolder to its views. The constructor finds the title text, the
 * banner and the title row by resource id in the source view and stores them in the holder's
 * fields; it fails, naming the field, if an id is missing or has the wrong type. unbind nulls
 * those fields and this object's target, so a second call throws.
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

public class MarketGiftAreaOneAdapter$MarketGiftAreaOneHolder_ViewBinding implements Unbinder {
  private MarketGiftAreaOneAdapter.MarketGiftAreaOneHolder target;

  @UiThread
  public MarketGiftAreaOneAdapter$MarketGiftAreaOneHolder_ViewBinding(MarketGiftAreaOneAdapter.MarketGiftAreaOneHolder target,
      View source) {
    this.target = target;

    target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGiftAreaOneAdapter.MarketGiftAreaOneHolder target = this.target;
    // A null target means unbind has already run, and this check is the only guard against
    // releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sgjx_title = null;
    target.sgjx_layout = null;
    target.rl_tite = null;
  }
}
