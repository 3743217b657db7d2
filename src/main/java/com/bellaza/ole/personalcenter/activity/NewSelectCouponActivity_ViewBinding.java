/*
 * Binds the coupon screen's RecyclerView and confirm button into the activity's fields, and clears
 * them again on unbind.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewSelectCouponActivity_ViewBinding implements Unbinder {
  private NewSelectCouponActivity target;

  @UiThread
  public NewSelectCouponActivity_ViewBinding(NewSelectCouponActivity target) {
    // Without an explicit root, views are looked up in the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectCouponActivity_ViewBinding(NewSelectCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.recycler_coupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recycler_coupon'", RecyclerView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectCouponActivity target = this.target;
    // A second unbind is rejected; target is nulled first, so a later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_coupon = null;
    target.bt_confirm = null;
  }
}
