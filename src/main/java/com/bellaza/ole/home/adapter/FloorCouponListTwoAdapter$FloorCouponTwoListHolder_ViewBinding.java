/*
 * Binds the coupon floor holder's thirteen view fields to views found by id in the holder's item
 * view, and clears them again on unbind. The constructor fills every field at once. unbind may run
 * only once after that, because a second call finds the target already null and throws.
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

public class FloorCouponListTwoAdapter$FloorCouponTwoListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private FloorCouponListTwoAdapter.FloorCouponTwoListHolder target;

  @UiThread
  public FloorCouponListTwoAdapter$FloorCouponTwoListHolder_ViewBinding(FloorCouponListTwoAdapter.FloorCouponTwoListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the given class. A layout missing any of these views therefore fails here, at
    // bind time, rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mzb_layout = Utils.findRequiredViewAsType(source, R.id.mzb_layout, "field 'mzb_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.rl_column1 = Utils.findRequiredViewAsType(source, R.id.rl_column1, "field 'rl_column1'", RelativeLayout.class);
    target.rl_column2 = Utils.findRequiredViewAsType(source, R.id.rl_column2, "field 'rl_column2'", RelativeLayout.class);
    target.rl_column3 = Utils.findRequiredViewAsType(source, R.id.rl_column3, "field 'rl_column3'", RelativeLayout.class);
    target.tv_sub_column_title1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_column_title1, "field 'tv_sub_column_title1'", TextView.class);
    target.tv_sub_column_title2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_column_title2, "field 'tv_sub_column_title2'", TextView.class);
    target.tv_sub_column_title3 = Utils.findRequiredViewAsType(source, R.id.tv_sub_column_title3, "field 'tv_sub_column_title3'", TextView.class);
    target.tv_column_tile1 = Utils.findRequiredViewAsType(source, R.id.tv_column_tile1, "field 'tv_column_tile1'", TextView.class);
    target.tv_column_tile2 = Utils.findRequiredViewAsType(source, R.id.tv_column_tile2, "field 'tv_column_tile2'", TextView.class);
    target.tv_column_tile3 = Utils.findRequiredViewAsType(source, R.id.tv_column_tile3, "field 'tv_column_tile3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorCouponListTwoAdapter.FloorCouponTwoListHolder target = this.target;
    // The target is read and cleared before any field is touched, so a second unbind fails fast
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the holder no longer points at views from the bound item
    // view.
    target.tv_title = null;
    target.mzb_layout = null;
    target.rl_tite = null;
    target.tx_subtitle = null;
    target.rl_column1 = null;
    target.rl_column2 = null;
    target.rl_column3 = null;
    target.tv_sub_column_title1 = null;
    target.tv_sub_column_title2 = null;
    target.tv_sub_column_title3 = null;
    target.tv_column_tile1 = null;
    target.tv_column_tile2 = null;
    target.tv_column_tile3 = null;
  }
}
