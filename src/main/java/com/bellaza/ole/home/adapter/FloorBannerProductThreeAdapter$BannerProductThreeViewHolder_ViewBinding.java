/*
 * Fills the banner floor holder's title, banner and header fields from its item view. It runs
 * through ButterKnife.bind in the holder's constructor. Each lookup throws if the id is absent or
 * the view has another type. unbind nulls the three fields and may run only once.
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

public class FloorBannerProductThreeAdapter$BannerProductThreeViewHolder_ViewBinding implements Unbinder {
  private FloorBannerProductThreeAdapter.BannerProductThreeViewHolder target;

  @UiThread
  public FloorBannerProductThreeAdapter$BannerProductThreeViewHolder_ViewBinding(FloorBannerProductThreeAdapter.BannerProductThreeViewHolder target,
      View source) {
    this.target = target;

    // The layout ids must match the holder's @BindView fields, or construction of the holder fails
    // here.
    target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorBannerProductThreeAdapter.BannerProductThreeViewHolder target = this.target;
    // The first unbind cleared target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sgjx_title = null;
    target.sgjx_layout = null;
    target.rl_tite = null;
  }
}
