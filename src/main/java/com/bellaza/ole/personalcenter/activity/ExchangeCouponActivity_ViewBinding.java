/*
 * Binds the six annotated view fields of ExchangeCouponActivity by id and clears them again. The
 * constructor looks up each view in the given root and writes it straight into the activity's
 * package-private fields. unbind releases the activity, nulls those same fields, and may run only
 * once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  private ExchangeCouponActivity target;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // The one-argument form binds against the activity's decor view, so each id is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name labels that failure.
    target.edit_input_exchange_code = Utils.findRequiredViewAsType(source, R.id.edit_input_exchange_code, "field 'edit_input_exchange_code'", EditText.class);
    target.bt_exchange = Utils.findRequiredViewAsType(source, R.id.bt_exchange, "field 'bt_exchange'", Button.class);
    target.tx_exchange_error = Utils.findRequiredViewAsType(source, R.id.tx_exchange_error, "field 'tx_exchange_error'", TextView.class);
    target.tx_exchange_count = Utils.findRequiredViewAsType(source, R.id.tx_exchange_count, "field 'tx_exchange_count'", TextView.class);
    target.recycler_exchange_coupon_list = Utils.findRequiredViewAsType(source, R.id.recycler_exchange_coupon_list, "field 'recycler_exchange_coupon_list'", RecyclerView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    // A second unbind finds target already null and throws; after the first one, every bound field
    // of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_input_exchange_code = null;
    target.bt_exchange = null;
    target.tx_exchange_error = null;
    target.tx_exchange_count = null;
    target.recycler_exchange_coupon_list = null;
    target.ll_count = null;
  }
}
