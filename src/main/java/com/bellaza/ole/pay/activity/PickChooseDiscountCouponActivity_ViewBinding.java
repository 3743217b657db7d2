/*
 * Binds the list, confirm button and total label of PickChooseDiscountCouponActivity and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. A missing or mistyped view fails at once with an exception naming the
 * field.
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

public class PickChooseDiscountCouponActivity_ViewBinding implements Unbinder {
    private PickChooseDiscountCouponActivity target;

    @UiThread
    public PickChooseDiscountCouponActivity_ViewBinding(PickChooseDiscountCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickChooseDiscountCouponActivity_ViewBinding(PickChooseDiscountCouponActivity target, View source) {
        this.target = target;

        // The activity also looks up this same list by id itself in initView.
        target.choose_discount_coupon_list = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_list, "field 'choose_discount_coupon_list'", ListView.class);
        target.choose_discount_coupon_confirm_btn = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_confirm_btn, "field 'choose_discount_coupon_confirm_btn'", Button.class);
        target.choose_discount_coupon_amount = Utils.findRequiredViewAsType(source, R.id.choose_discount_coupon_amount, "field 'choose_discount_coupon_amount'", TextView.class);
    }

    /**
     * May run only once: the target is cleared first, and a second call throws. Subclasses
     * overriding it must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        PickChooseDiscountCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choose_discount_coupon_list = null;
        target.choose_discount_coupon_confirm_btn = null;
        target.choose_discount_coupon_amount = null;
    }
}
