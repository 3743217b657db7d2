/*
 * Binds the four annotated view fields of ExchangeCouponResultActivity, including the back button,
 * by id, and nulls them on unbind. The activity reference is released first, and a second unbind
 * throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ExchangeCouponResultActivity_ViewBinding implements Unbinder {
  private ExchangeCouponResultActivity target;

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(ExchangeCouponResultActivity target) {
    // The one-argument form looks up every id in the activity's decor view, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(ExchangeCouponResultActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the named class; the quoted
    // field name labels that failure.
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
    target.tx_exchange_count = Utils.findRequiredViewAsType(source, R.id.tx_exchange_count, "field 'tx_exchange_count'", TextView.class);
    target.recycler_exchange_coupon_list = Utils.findRequiredViewAsType(source, R.id.recycler_exchange_coupon_list, "field 'recycler_exchange_coupon_list'", RecyclerView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponResultActivity target = this.target;
    // unbind works once: after the first call target is null, so a repeat call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_back = null;
    target.tx_exchange_count = null;
    target.recycler_exchange_coupon_list = null;
    target.ll_count = null;
  }
}
