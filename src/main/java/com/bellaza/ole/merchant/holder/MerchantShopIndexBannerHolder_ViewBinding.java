/*
 * Binds a banner holder's three view fields from its row view and clears them again on unbind.
 * Each lookup is required and must match the field's type. After unbind, the holder's fields are
 * null, and a second call fails.
 */
package com.bellaza.ole.merchant.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MerchantShopIndexBannerHolder_ViewBinding implements Unbinder {
  private MerchantShopIndexBannerHolder target;

  @UiThread
  public MerchantShopIndexBannerHolder_ViewBinding(MerchantShopIndexBannerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the text
    // names the field in that error.
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConvenientBanner.class);
    target.ll_banners = Utils.findRequiredViewAsType(source, R.id.ll_banners, "field 'll_banners'", LinearLayout.class);
    target.rl_swipe_banner = Utils.findRequiredViewAsType(source, R.id.rl_swipe_banner, "field 'rl_swipe_banner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantShopIndexBannerHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
    target.ll_banners = null;
    target.rl_swipe_banner = null;
  }
}
