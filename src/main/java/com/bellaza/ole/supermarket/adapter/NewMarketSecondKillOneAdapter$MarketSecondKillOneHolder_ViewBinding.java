/*
 * Connects a MarketSecondKillOneHolder to the views inside its item view. The constructor looks up
 * seven views by resource id and stores each one, already typed, in a field of the holder; unbind
 * sets them back to null. Each lookup is required, so if the layout lacks one of these ids, or
 * holds a view of another type there, the failure comes at construction and not at first use. A
 * binding can be released only once.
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

public class NewMarketSecondKillOneAdapter$MarketSecondKillOneHolder_ViewBinding implements Unbinder {
  private NewMarketSecondKillOneAdapter.MarketSecondKillOneHolder target;

  /**
   * Must run on the UI thread; source is the root view that every id is searched under.
   */
  @UiThread
  public NewMarketSecondKillOneAdapter$MarketSecondKillOneHolder_ViewBinding(NewMarketSecondKillOneAdapter.MarketSecondKillOneHolder target,
      View source) {
    this.target = target;

    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.hours_tv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hours_tv'", TextView.class);
    target.minutes_tv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutes_tv'", TextView.class);
    target.seconds_tv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'seconds_tv'", TextView.class);
    target.countdown_layout = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'countdown_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarketSecondKillOneAdapter.MarketSecondKillOneHolder target = this.target;
    // Because target is cleared just below, a second unbind call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.countdown_layout = null;
  }
}
