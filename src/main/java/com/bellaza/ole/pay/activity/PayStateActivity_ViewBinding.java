/*
 * Binds the views of PayStateActivity's layout to its fields and clears them again. The
 * one-argument constructor looks them up in the window's decor view, so it must run after the
 * activity's content view is set. The two-argument constructor searches any given root. unbind
 * nulls the same seven fields and may be called only once.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PayStateActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the bindings as cleared.
     */
    private PayStateActivity target;

    @UiThread
    public PayStateActivity_ViewBinding(PayStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayStateActivity_ViewBinding(PayStateActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type, so the layout must contain all seven views.
        target.im_pay_state = Utils.findRequiredViewAsType(source, R.id.im_pay_state, "field 'im_pay_state'", ImageView.class);
        target.tx_pay_state = Utils.findRequiredViewAsType(source, R.id.tx_pay_state, "field 'tx_pay_state'", TextView.class);
        target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
        target.bt_back_to_shop = Utils.findRequiredViewAsType(source, R.id.bt_back_to_shop, "field 'bt_back_to_shop'", TextView.class);
        target.bt_back_to_home = Utils.findRequiredViewAsType(source, R.id.bt_back_to_home, "field 'bt_back_to_home'", TextView.class);
        target.bt_back_to_order = Utils.findRequiredViewAsType(source, R.id.bt_back_to_order, "field 'bt_back_to_order'", TextView.class);
        target.bt_back_to_pay = Utils.findRequiredViewAsType(source, R.id.bt_back_to_pay, "field 'bt_back_to_pay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_pay_state=null;
        target.tx_pay_state=null;
        target.tv_statue=null;
        target.bt_back_to_shop=null;
        target.bt_back_to_home =null;
        target.bt_back_to_order=null;
        target.bt_back_to_pay=null;
    }
}
