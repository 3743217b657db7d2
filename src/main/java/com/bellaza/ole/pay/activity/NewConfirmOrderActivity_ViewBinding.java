/*
 * Binds the views of a NewConfirmOrderActivity window to the activity's fields and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each id in a root view,
 * casts the result to the field's type and assigns it. It also keeps the three clickable views in
 * this object's own fields. unbind undoes both steps: it nulls every bound field on the activity
 * and detaches the three listeners, and it may run only once per binding.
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

public class NewConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value here as a second
   * call.
   */
  private NewConfirmOrderActivity target;

  /**
   * Keeps the view that got a click listener so unbind can remove that listener later; the two
   * fields below do the same for the other clickable views.
   */
  private View view2131296909;

  private View view2131296923;

  private View view2131296896;

  @UiThread
  public NewConfirmOrderActivity_ViewBinding(NewConfirmOrderActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConfirmOrderActivity_ViewBinding(final NewConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not an instance
    // of the given class, and the quoted text names the field in that error. A subclass passes the
    // cast, so an EditText at a TextView id is accepted.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
    target.confirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirmOrderAmount'", TextView.class);
    target.confirmOrderYh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirmOrderYh'", TextView.class);
    target.confirmOrderYf = Utils.findRequiredViewAsType(source, R.id.confirm_order_yf, "field 'confirmOrderYf'", TextView.class);
    // A clickable view is found untyped first so that one reference can be cast for the field and
    // also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout' and method 'onViewClicked'");
    target.confirmOrderHjLayout = Utils.castView(view, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout'", RelativeLayout.class);
    view2131296909 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which keeps
    // a fast double tap from calling onViewClicked twice. The anonymous listener captures target,
    // so the view holds on to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three clickable views share one handler, so onViewClicked has to tell them apart by the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn' and method 'onViewClicked'");
    target.confirmOrderSubmitBtn = Utils.castView(view, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn'", TextView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here: confirmOrderUserLayout and confirmOrderPhoneLayout bind to
    // rl_delivery_ ids, and phone and user bind to tv_delivery_ ids, where the views must be
    // EditText instances.
    target.confirmOrderUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_users_container, "field 'confirmOrderUserLayout'", RelativeLayout.class);
    target.confirmOrderPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_phones_container, "field 'confirmOrderPhoneLayout'", RelativeLayout.class);
    // Bound without a type argument, so any View at order_line is accepted.
    target.line = Utils.findRequiredView(source, R.id.order_line, "field 'line'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'phone'", EditText.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'user'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewConfirmOrderActivity target = this.target;
    // A second unbind call throws rather than doing nothing; clearing this.target first makes
    // every later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the assignments in the constructor; a field bound there but missed here
    // keeps its view referenced after unbind.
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

    // Removing the listeners drops the anonymous objects that capture the activity; the binding's
    // own view references are cleared after them.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
