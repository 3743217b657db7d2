/*
 * Fills the picture-product holder's four view fields from its row view and clears them on unbind.
 * The constructor looks up each view by id as a required view of the field's type, so a missing or
 * mismatched view fails at bind time. unbind nulls each field and drops its own reference to the
 * holder.
 */
package com.bellaza.ole.merchant.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MerchantShopIndexPictureProductHolder_ViewBinding implements Unbinder {
  private MerchantShopIndexPictureProductHolder target;

  @UiThread
  public MerchantShopIndexPictureProductHolder_ViewBinding(
      MerchantShopIndexPictureProductHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to describe a failed lookup.
    target.rl_swipe = Utils.findRequiredViewAsType(source, R.id.rl_swipe, "field 'rl_swipe'", RelativeLayout.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantShopIndexPictureProductHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_swipe = null;
    target.img_background = null;
    target.banner_layout = null;
    target.recycler = null;
  }
}
