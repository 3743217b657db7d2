/*
 * Links a NewHomePreSaleOneHolder to its views. The constructor looks up three views in source by
 * id, checks each against the expected type and stores it in the holder's field. It keeps the
 * holder so that unbind can later null those same fields. unbind may run only once: a second call
 * throws IllegalStateException because the kept holder is already cleared.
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

public class FloorTimerFourAdapter$NewHomePreSaleOneHolder_ViewBinding implements Unbinder {
  private FloorTimerFourAdapter.NewHomePreSaleOneHolder target;

  @UiThread
  public FloorTimerFourAdapter$NewHomePreSaleOneHolder_ViewBinding(FloorTimerFourAdapter.NewHomePreSaleOneHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when a view is absent, so a layout
    // missing any of these ids stops construction; the quoted field name feeds that error message.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.presale_layout = Utils.findRequiredViewAsType(source, R.id.presale_layout, "field 'presale_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimerFourAdapter.NewHomePreSaleOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.presale_layout = null;
    target.rl_tite = null;
  }
}
