/*
 * Wires NewAddConfirmOrderActivity to the views of its order-confirmation layout. The constructor
 * looks up every view by resource id under a root view and stores it in a field of the activity.
 * Three of those views, the hj layout, the submit button and the dkxx layout, also get click
 * listeners that all forward to the single onViewClicked method, which must tell them apart by the
 * clicked view. unbind() is the only teardown call: it nulls every field, then detaches those
 * three listeners, and may run only once.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewAddConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is set in the constructor and nulled first in unbind(), so a null value
   * means the bindings are gone.
   */
  private NewAddConfirmOrderActivity target;

  /**
   * These three fields keep each view that received a listener, so unbind() can detach it without
   * another lookup.
   */
  private View hjLayoutClickView;
  private View submitBtnClickView;
  private View dkxxLayoutClickView;

  @UiThread
  public NewAddConfirmOrderActivity_ViewBinding(NewAddConfirmOrderActivity target) {
    // Binds against the window's decor view, which contains the whole content layout, so it has to
    // be called after the layout is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddConfirmOrderActivity_ViewBinding(final NewAddConfirmOrderActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, since such a
    // view is found once and then cast.
    View view;
    // findRequiredViewAsType fails at once if the id is missing under source or the view is not of
    // the given class, so the layout and the field types must stay in step.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
    target.confirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirmOrderAmount'", TextView.class);
    target.confirmOrderYh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirmOrderYh'", TextView.class);
    target.confirmOrderYf = Utils.findRequiredViewAsType(source, R.id.confirm_order_yf, "field 'confirmOrderYf'", TextView.class);
    // The view is found untyped first because the same object is kept for the listener, and
    // castView then checks its class. The description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout' and method 'onViewClicked'");
    target.confirmOrderHjLayout = Utils.castView(view, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout'", RelativeLayout.class);
    hjLayoutClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final in the constructor signature so this anonymous listener can capture it,
        // and the activity receives the raw clicked view.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as above. The submit button is cast to TextView, so the activity field must be
    // declared as TextView or a supertype of it.
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn' and method 'onViewClicked'");
    target.confirmOrderSubmitBtn = Utils.castView(view, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn'", TextView.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.confirmOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'", LinearLayout.class);
    target.confirmOrderDkxxYhqAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_amount, "field 'confirmOrderDkxxYhqAmount'", TextView.class);
    target.confirmOrderDkxxYhqLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_layout, "field 'confirmOrderDkxxYhqLayout'", RelativeLayout.class);
    target.confirmOrderDkxxJfdxAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_amount, "field 'confirmOrderDkxxJfdxAmount'", TextView.class);
    target.confirmOrderDkxxJfdxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_layout, "field 'confirmOrderDkxxJfdxLayout'", RelativeLayout.class);
    target.confirmOrderDkxxLpkzfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_amount, "field 'confirmOrderDkxxLpkzfAmount'", TextView.class);
    target.confirmOrderDkxxLpkzfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_layout, "field 'confirmOrderDkxxLpkzfLayout'", RelativeLayout.class);
    target.confirmOrderDkxxHdyjAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_amount, "field 'confirmOrderDkxxHdyjAmount'", TextView.class);
    target.confirmOrderDkxxHdyjLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_layout, "field 'confirmOrderDkxxHdyjLayout'", RelativeLayout.class);
    target.confirmOrderDkxxYfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_amount, "field 'confirmOrderDkxxYfAmount'", TextView.class);
    target.confirmOrderDkxxYfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_layout, "field 'confirmOrderDkxxYfLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout' and method 'onViewClicked'");
    target.confirmOrderDkxxLayout = Utils.castView(view, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout'", RelativeLayout.class);
    dkxxLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.confirmOrderUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_users_container, "field 'confirmOrderUserLayout'", RelativeLayout.class);
    target.confirmOrderPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_phones_container, "field 'confirmOrderPhoneLayout'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.order_line, "field 'line'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'phone'", EditText.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'user'", EditText.class);
    target.point_units_amount = Utils.findRequiredViewAsType(source, R.id.point_units_amount, "field 'point_units_amount'", TextView.class);
    target.point_units = Utils.findRequiredViewAsType(source, R.id.point_units, "field 'point_units'", TextView.class);
    target.point_units_add = Utils.findRequiredViewAsType(source, R.id.point_units_add, "field 'point_units_add'", TextView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddConfirmOrderActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing, which brings double teardown to
    // light.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent even if a later step fails.
    this.target = null;

    target.rvContainer = null;
    target.confirmOrderIc3 = null;
    target.confirmOrderAmount = null;
    target.confirmOrderYh = null;
    target.confirmOrderYf = null;
    target.confirmOrderHjLayout = null;
    target.confirmOrderSubmitBtn = null;
    target.confirmOrderBottomLayout = null;
    target.confirmOrderDkxxYhqAmount = null;
    target.confirmOrderDkxxYhqLayout = null;
    target.confirmOrderDkxxJfdxAmount = null;
    target.confirmOrderDkxxJfdxLayout = null;
    target.confirmOrderDkxxLpkzfAmount = null;
    target.confirmOrderDkxxLpkzfLayout = null;
    target.confirmOrderDkxxHdyjAmount = null;
    target.confirmOrderDkxxHdyjLayout = null;
    target.confirmOrderDkxxYfAmount = null;
    target.confirmOrderDkxxYfLayout = null;
    target.confirmOrderDkxxLayout = null;
    target.confirmOrderUserLayout = null;
    target.confirmOrderPhoneLayout = null;
    target.line = null;
    target.phone = null;
    target.user = null;
    target.point_units_amount = null;
    target.point_units = null;
    target.point_units_add = null;
    target.textHint = null;

    // The listeners are detached after the fields are nulled. The stored views still hold them, so
    // this removes the reference back to target that each anonymous listener captured.
    hjLayoutClickView.setOnClickListener(null);
    hjLayoutClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    dkxxLayoutClickView.setOnClickListener(null);
    dkxxLayoutClickView = null;
  }
}
