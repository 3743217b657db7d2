/*
 * Binds the second banner holder's carousel field to its view by id and nulls it on unbind. A
 * missing or wrongly typed view throws in the constructor, naming the field.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class HomeBannerTwoAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerTwoAdapter.BannerViewHolder target;

  @UiThread
  public HomeBannerTwoAdapter$BannerViewHolder_ViewBinding(HomeBannerTwoAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerTwoAdapter.BannerViewHolder target = this.target;
    // A repeated unbind throws, so the binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
  }
}
