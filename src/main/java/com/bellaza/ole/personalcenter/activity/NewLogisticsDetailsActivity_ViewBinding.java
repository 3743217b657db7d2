/*
 * Binds NewLogisticsDetailsActivity's views to its fields. The constructor looks up each field's
 * view by id in the given root and assigns it. It then wires the four clickable views to the
 * activity's onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * fields and removing the listeners, and it may run only once.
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

public class NewLogisticsDetailsActivity_ViewBinding implements Unbinder {
  private NewLogisticsDetailsActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewCopy;

  private View viewCall;

  private View viewKefu;

  private View viewBack;

  @UiThread
  public NewLogisticsDetailsActivity_ViewBinding(NewLogisticsDetailsActivity activity) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewLogisticsDetailsActivity_ViewBinding(final NewLogisticsDetailsActivity target,
                                                 View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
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
    View view;
    // The copy icon is both a field and a click target, so it is found as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_delivery_code_copy, "field 'ivDeliveryCodeCopy' and method 'onViewClicked'");
    target.ivDeliveryCodeCopy = Utils.castView(view, R.id.iv_delivery_code_copy, "field 'ivDeliveryCodeCopy'", ImageView.class);
    viewCopy = view;
    // Debouncing listeners ignore repeat clicks that arrive before the main thread re-enables
    // them, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call, chat and back views have no fields; they are found only to attach the shared
    // handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.logistics_details_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_details_kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLogisticsDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released even while the activity object lives on.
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

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
