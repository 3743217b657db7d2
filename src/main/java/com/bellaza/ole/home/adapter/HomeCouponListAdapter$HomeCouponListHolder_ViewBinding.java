/*
 * Ties the coupon holder's title text, coupon banner and title row to the views with matching ids
 * under a source view, and clears them again. The constructor fills the three fields and unbind
 * sets them back to null. A binding can be unbound only once, because unbind nulls its stored
 * target and throws when it finds it already null.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class HomeCouponListAdapter$HomeCouponListHolder_ViewBinding implements Unbinder {
  private HomeCouponListAdapter.HomeCouponListHolder target;

  @UiThread
  public HomeCouponListAdapter$HomeCouponListHolder_ViewBinding(
      HomeCouponListAdapter.HomeCouponListHolder target, View source) {
    this.target = target;

    // Each lookup fails at once when no view of this id and class exists under source, and the
    // field name goes into the failure message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mzb_layout = Utils.findRequiredViewAsType(source, R.id.mzb_layout, "field 'mzb_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponListAdapter.HomeCouponListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mzb_layout = null;
    target.rl_tite = null;
  }
}
