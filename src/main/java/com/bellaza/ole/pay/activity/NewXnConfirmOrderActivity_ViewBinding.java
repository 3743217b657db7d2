/*
 * Binds the six annotated view fields of the confirm-order activity by looking up each id in a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each binding can be unbound only once.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewXnConfirmOrderActivity_ViewBinding implements Unbinder {
  private NewXnConfirmOrderActivity target;

  @UiThread
  public NewXnConfirmOrderActivity_ViewBinding(NewXnConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewXnConfirmOrderActivity_ViewBinding(NewXnConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.order_confirm_goods_img = Utils.findRequiredViewAsType(source, R.id.order_confirm_goods_img, "field 'order_confirm_goods_img'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.info_price = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'info_price'", TextView.class);
    target.tv_price_amount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tv_price_amount'", TextView.class);
    target.confirm_order_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirm_order_amount'", TextView.class);
    target.confirm_order_submit_btn = Utils.findRequiredViewAsType(source, R.id.confirm_order_submit_btn, "field 'confirm_order_submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewXnConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding clears its views once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_confirm_goods_img = null;
    target.names = null;
    target.info_price = null;
    target.tv_price_amount = null;
    target.confirm_order_amount = null;
    target.confirm_order_submit_btn = null;
  }
}
