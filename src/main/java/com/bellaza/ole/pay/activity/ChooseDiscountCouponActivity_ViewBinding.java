/*
 * Finds the coupon ListView, the confirm Button and the amount TextView in a root view and stores
 * them in a ChooseDiscountCouponActivity's fields. unbind nulls them, and a second unbind throws.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**   
 * description: 统一收银台选择优惠券页面
 */
public class ChooseDiscountCouponActivity_ViewBinding implements Unbinder {
  private ChooseDiscountCouponActivity target;

  @UiThread
  public ChooseDiscountCouponActivity_ViewBinding(ChooseDiscountCouponActivity target) {
    // The one-argument form searches the window's decor view, which holds the content only after
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDiscountCouponActivity_ViewBinding(ChooseDiscountCouponActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class.
    target.choose_discount_coupon_list = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_list, "field 'choose_discount_coupon_list'", ListView.class);
    target.choose_discount_coupon_confirm_btn = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_confirm_btn, "field 'choose_discount_coupon_confirm_btn'", Button.class);
    target.choose_discount_coupon_amount = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_amount, "field 'choose_discount_coupon_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDiscountCouponActivity target = this.target;
    // A null target means unbind already ran. Clearing it first is what makes a repeat call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_discount_coupon_list = null;
    target.choose_discount_coupon_confirm_btn = null;
    target.choose_discount_coupon_amount = null;
  }
}
