/*
 * Connects a PointHomeBannerAdapter.BannerViewHolder to its banner: the constructor finds
 * banner_layout in the item view and stores it, and unbind clears that reference.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class PointHomeBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private PointHomeBannerAdapter.BannerViewHolder target;

  @UiThread
  public PointHomeBannerAdapter$BannerViewHolder_ViewBinding(PointHomeBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeBannerAdapter.BannerViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
  }
}
