/*
 * Connects NewAfterSalesLogisticsDetailsActivity's annotated fields to views found by id and
 * routes clicks on four views to its onViewClicked. The constructor looks up each view, failing if
 * one is missing, and keeps the clickable views in fields so unbind can detach their listeners
 * later. unbind clears the activity's view fields and listeners, and can run only once per
 * instance.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewAfterSalesLogisticsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects a second call.
   */
  private NewAfterSalesLogisticsDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View ivDeliveryCodeCopyView;
  private View logisticsDetailsCallView;
  private View logisticsDetailsKefuView;
  private View titleBackLayoutView;

  @UiThread
  public NewAfterSalesLogisticsDetailsActivity_ViewBinding(NewAfterSalesLogisticsDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAfterSalesLogisticsDetailsActivity_ViewBinding(final NewAfterSalesLogisticsDetailsActivity target,
                                                           View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the given type; the string names the
    // field in the error raised when it does not.
    target.noLogistticsTv = Utils.findRequiredViewAsType(source, R.id.no_logisttics_tv, "field 'noLogistticsTv'", TextView.class);
    target.logisticsPic = Utils.findRequiredViewAsType(source, R.id.logistics_pic, "field 'logisticsPic'", ImageView.class);
    target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logisticsCompany'", TextView.class);
    target.logisticsWaybill = Utils.findRequiredViewAsType(source, R.id.logistics_waybill, "field 'logisticsWaybill'", TextView.class);
    target.logisticsStatus = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'logisticsStatus'", TextView.class);
    target.logisticsTel = Utils.findRequiredViewAsType(source, R.id.logistics_tel, "field 'logisticsTel'", TextView.class);
    target.logisticsRel = Utils.findRequiredViewAsType(source, R.id.logisticsRel, "field 'logisticsRel'", LinearLayout.class);
    target.loginticsDetalRecy = Utils.findRequiredViewAsType(source, R.id.logintics_detal_recy, "field 'loginticsDetalRecy'", RecyclerView.class);
    target.llLogisticsStatusTip = Utils.findRequiredViewAsType(source, R.id.ll_logistics_status_tip, "field 'llLogisticsStatusTip'", LinearLayout.class);
    target.llLogisticsTelTip = Utils.findRequiredViewAsType(source, R.id.ll_logistics_tel_tip, "field 'llLogisticsTelTip'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_delivery_code_copy, "field 'ivDeliveryCodeCopy' and method 'onViewClicked'");
    target.ivDeliveryCodeCopy = Utils.castView(view, R.id.iv_delivery_code_copy, "field 'ivDeliveryCodeCopy'", ImageView.class);
    ivDeliveryCodeCopyView = view;
    // The debounced listener ignores clicks that come right after another bound click, which keeps
    // a double tap from, for example, opening two screens. The anonymous class holds the final
    // target, so it calls the activity's handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tx_product_count = Utils.findRequiredViewAsType(source, R.id.tx_product_count, "field 'tx_product_count'", TextView.class);
    // The call, service and back views have no field in the activity; they are looked up only to
    // attach the handler.
    view = Utils.findRequiredView(source, R.id.logistics_details_call, "method 'onViewClicked'");
    logisticsDetailsCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_details_kefu, "method 'onViewClicked'");
    logisticsDetailsKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAfterSalesLogisticsDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.noLogistticsTv = null;
    target.logisticsPic = null;
    target.logisticsCompany = null;
    target.logisticsWaybill = null;
    target.logisticsStatus = null;
    target.logisticsTel = null;
    target.logisticsRel = null;
    target.loginticsDetalRecy = null;
    target.llLogisticsStatusTip = null;
    target.llLogisticsTelTip = null;
    target.tvOrderStatus = null;
    target.ivDeliveryCodeCopy = null;
    target.tx_product_count = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    ivDeliveryCodeCopyView.setOnClickListener(null);
    ivDeliveryCodeCopyView = null;
    logisticsDetailsCallView.setOnClickListener(null);
    logisticsDetailsCallView = null;
    logisticsDetailsKefuView.setOnClickListener(null);
    logisticsDetailsKefuView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
  }
}
