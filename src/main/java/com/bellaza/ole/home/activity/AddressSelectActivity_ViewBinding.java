/*
 * Connects AddressSelectActivity's bound views and click handling. It looks up fourteen views by
 * id into the activity's fields, and attaches a debouncing click listener to eight views, each of
 * which forwards the clicked view to the activity's onViewClicked. Three of the clickable views
 * are also stored in activity fields; the other five are held only here. The binding keeps its own
 * reference to each clickable view so unbind can detach the listener, then sets all activity
 * fields and its own references to null. Construction needs the activity's layout to be in place
 * already, and unbind may run only once.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  /**
   * Kept so unbind can remove the click listener from each view, since the activity's fields do
   * not cover the five views that are only bound for clicks.
   */
  private View tvGotoLoginView;
  private View tvAddAddressView;
  private View tvRelocateView;
  private View etSearchView;
  private View ivTitleCancelView;
  private View llMoreNearbyAddressView;
  private View llMoreDeliveryAddressView;
  private View titleIv1View;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first, then cast where the activity
    // has a field for it, and the same instance gets the listener.
    View view;
    target.tvLocateCity = Utils.findRequiredViewAsType(source, R.id.tv_locate_city, "field 'tvLocateCity'", TextView.class);
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.tvLocateAddress = Utils.findRequiredViewAsType(source, R.id.tv_locate_address, "field 'tvLocateAddress'", TextView.class);
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.llDeliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_container, "field 'llDeliveryAddressContainer'", LinearLayout.class);
    target.tvDeliveryAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_title, "field 'tvDeliveryAddressTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'onViewClicked'");
    target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    tvGotoLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onViewClicked once. doClick passes the tapped view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDeliveryAddressTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_delivery_address_title_container, "field 'rlDeliveryAddressTitleContainer'", RelativeLayout.class);
    target.llPermissionContainer = Utils.findRequiredViewAsType(source, R.id.ll_permission_container, "field 'llPermissionContainer'", LinearLayout.class);
    target.llNearbyAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_nearby_address_container, "field 'llNearbyAddressContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relocate, "field 'tvRelocate' and method 'onViewClicked'");
    target.tvRelocate = Utils.castView(view, R.id.tv_relocate, "field 'tvRelocate'", TextView.class);
    tvRelocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNearbyAddress = Utils.findRequiredViewAsType(source, R.id.ll_nearby_address, "field 'llNearbyAddress'", LinearLayout.class);
    target.tvLocationResultDes = Utils.findRequiredViewAsType(source, R.id.tv_location_result_des, "field 'tvLocationResultDes'", TextView.class);
    // This id and the next four need only a click handler, so they are looked up without a cast
    // and have no activity field.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_cancel, "method 'onViewClicked'");
    ivTitleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_nearby_address, "method 'onViewClicked'");
    llMoreNearbyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_delivery_address, "method 'onViewClicked'");
    llMoreDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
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
    // Checked first so that a repeat unbind throws before any field is touched.
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocateCity = null;
    target.rlTitleContainer = null;
    target.tvLocateAddress = null;
    target.llDeliveryAddress = null;
    target.llDeliveryAddressContainer = null;
    target.tvDeliveryAddressTitle = null;
    target.tvGotoLogin = null;
    target.tvAddAddress = null;
    target.rlDeliveryAddressTitleContainer = null;
    target.llPermissionContainer = null;
    target.llNearbyAddressContainer = null;
    target.tvRelocate = null;
    target.llNearbyAddress = null;
    target.tvLocationResultDes = null;

    // Each listener is removed before its reference is dropped, so these views no longer hold
    // handlers that point at the activity.
    tvGotoLoginView.setOnClickListener(null);
    tvGotoLoginView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvRelocateView.setOnClickListener(null);
    tvRelocateView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivTitleCancelView.setOnClickListener(null);
    ivTitleCancelView = null;
    llMoreNearbyAddressView.setOnClickListener(null);
    llMoreNearbyAddressView = null;
    llMoreDeliveryAddressView.setOnClickListener(null);
    llMoreDeliveryAddressView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
  }
}
