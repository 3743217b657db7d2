/*
 * Fills the seven view fields of a MarketPreSaleOneHolder from a floor row's view, and clears them
 * again later. The constructor looks up each view by id in source, requires it to exist and casts
 * it to the field's type. unbind drops the holder reference and nulls every field, so it can
 * succeed only once per binding.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MarketPreSaleOneAdapter$MarketPreSaleOneHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how the binding marks
   * itself as cleared.
   */
  private MarketPreSaleOneAdapter.MarketPreSaleOneHolder target;

  @UiThread
  public MarketPreSaleOneAdapter$MarketPreSaleOneHolder_ViewBinding(
      MarketPreSaleOneAdapter.MarketPreSaleOneHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source, and uses the quoted field
    // text in its message.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.presale_layout = Utils.findRequiredViewAsType(source, R.id.presale_layout, "field 'presale_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.hours_tv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hours_tv'", TextView.class);
    target.minutes_tv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutes_tv'", TextView.class);
    target.seconds_tv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'seconds_tv'", TextView.class);
    target.countdown_layout = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'countdown_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPreSaleOneAdapter.MarketPreSaleOneHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.presale_layout = null;
    target.rl_tite = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.countdown_layout = null;
  }
}
