/*
 * Binds the banner view holder's carousel and background image fields to their views by id, and
 * clears both on unbind. A missing or wrongly typed view makes the constructor throw, naming the
 * field.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class HomeBannerAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.HomeBannerViewHolder target;

  @UiThread
  public HomeBannerAdapter$HomeBannerViewHolder_ViewBinding(HomeBannerAdapter.HomeBannerViewHolder target,
      View source) {
    this.target = target;

    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
    target.banner_bg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'banner_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.HomeBannerViewHolder target = this.target;
    // Throws on a second unbind, so the holder is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
    target.banner_bg = null;
  }
}
