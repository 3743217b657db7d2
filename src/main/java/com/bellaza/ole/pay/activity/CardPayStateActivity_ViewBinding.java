/*
 * Finds six required views in a root view, the state ImageView, two status TextViews and three
 * TextViews used as buttons, and stores them in a CardPayStateActivity's fields; unbind sets them
 * back to null. The binding holds the activity as its only state and may be unbound only once.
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

/**
 * description: 礼品卡支付 ---支付结果
 */
public class CardPayStateActivity_ViewBinding implements Unbinder {
  private CardPayStateActivity target;

  @UiThread
  public CardPayStateActivity_ViewBinding(CardPayStateActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPayStateActivity_ViewBinding(CardPayStateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.im_pay_state = Utils.findRequiredViewAsType(source, R.id.im_pay_state, "field 'im_pay_state'", ImageView.class);
    target.tx_pay_state = Utils.findRequiredViewAsType(source, R.id.tx_pay_state, "field 'tx_pay_state'", TextView.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
    target.bt_back_to_shop = Utils.findRequiredViewAsType(source, R.id.bt_back_to_shop, "field 'bt_back_to_shop'", TextView.class);
    target.bt_back_to_home = Utils.findRequiredViewAsType(source, R.id.bt_back_to_home, "field 'bt_back_to_home'", TextView.class);
    target.bt_back_to_order = Utils.findRequiredViewAsType(source, R.id.bt_back_to_order, "field 'bt_back_to_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPayStateActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_pay_state = null;
    target.tx_pay_state = null;
    target.tv_statue = null;
    target.bt_back_to_shop = null;
    target.bt_back_to_home = null;
    target.bt_back_to_order = null;
  }
}
