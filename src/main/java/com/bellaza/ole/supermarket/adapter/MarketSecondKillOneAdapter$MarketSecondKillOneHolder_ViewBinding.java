/*
 * Binds the three views of a MarketSecondKillOneHolder by resource id when it is constructed, and
 * clears them again on unbind. The constructor writes each view it finds straight into the
 * holder's fields. unbind may run only once per binding, because it drops the target first, so a
 * second call throws.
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

public class MarketSecondKillOneAdapter$MarketSecondKillOneHolder_ViewBinding implements Unbinder {
  private MarketSecondKillOneAdapter.MarketSecondKillOneHolder target;

  @UiThread
  public MarketSecondKillOneAdapter$MarketSecondKillOneHolder_ViewBinding(
      MarketSecondKillOneAdapter.MarketSecondKillOneHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error that Butter Knife raises when the id is
    // missing from the source view or has a different type.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSecondKillOneAdapter.MarketSecondKillOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a repeated unbind fail at the check
    // above rather than touch the holder twice.
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
  }
}
