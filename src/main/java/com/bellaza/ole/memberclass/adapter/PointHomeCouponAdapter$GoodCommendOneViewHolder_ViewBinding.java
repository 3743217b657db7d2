/*
 * Binds the coupon floor holder's view fields by looking up each view id in the inflated row, and
 * releases them again on unbind. The constructor fills five fields with typed views and fails at
 * once if a required view is missing. unbind empties the same fields and may be called only once
 * per binding.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class PointHomeCouponAdapter$GoodCommendOneViewHolder_ViewBinding implements Unbinder {
  private PointHomeCouponAdapter.GoodCommendOneViewHolder target;

  @UiThread
  public PointHomeCouponAdapter$GoodCommendOneViewHolder_ViewBinding(PointHomeCouponAdapter.GoodCommendOneViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    // The field named rl_tite_img is filled from the view id tv_hwtj_title_img, so the field name
    // and the id do not match.
    target.rl_tite_img = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title_img, "field 'rl_tite_img'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeCouponAdapter.GoodCommendOneViewHolder target = this.target;
    // A second unbind on the same binding lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails fast.
    this.target = null;

    target.tv_hwtj_title = null;
    target.hw_layout = null;
    target.rl_tite = null;
    target.rl_tite_img = null;
    target.bg = null;
  }
}
