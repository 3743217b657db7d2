/*
 * Fills the three view fields of a banner row holder from an inflated item view, and clears them
 * again on unbind. The constructor looks up each view by resource id. unbind may run only once per
 * binding object.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MarketBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a second unbind can be detected.
   */
  private MarketBannerAdapter.BannerViewHolder target;

  @UiThread
  public MarketBannerAdapter$BannerViewHolder_ViewBinding(MarketBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and uses
    // the quoted field name in that error.
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
    target.banner_bg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'banner_bg'", ImageView.class);
    target.banner_bgs = Utils.findRequiredViewAsType(source, R.id.banner_bgs, "field 'banner_bgs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketBannerAdapter.BannerViewHolder target = this.target;
    // Because target is cleared on the next line, any call after the first lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
    target.banner_bg = null;
    target.banner_bgs = null;
  }
}
