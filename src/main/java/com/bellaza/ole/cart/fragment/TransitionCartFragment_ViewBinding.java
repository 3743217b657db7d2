/*
 * Binds nine views of TransitionCartFragment and makes four of them, the three tabs and the
 * toolbar subtitle, call the fragment's onViewClicked through a debouncing listener. The clickable
 * views are also kept in private fields so unbind can remove their listeners after clearing the
 * fragment's fields. ViewPager, toolbar, the two location layouts and add_address_btn are bound as
 * fields only; the fragment sets the add-address listener itself.
 */
package com.bellaza.ole.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.CustomScrollViewPager;

public class TransitionCartFragment_ViewBinding implements Unbinder {
  private TransitionCartFragment target;

  /**
   * Kept only so unbind can detach the listeners after the fragment's own fields have been set to
   * null.
   */
  private View tvOleView;
  private View tvMerchantView;
  private View tvPreSaleView;
  private View toolbarSubtitleView;

  @UiThread
  public TransitionCartFragment_ViewBinding(final TransitionCartFragment target, View source) {
    this.target = target;

    View view;
    // The ids use snake case while the fields use camel case, so tv_ole is stored in tvOle.
    view = Utils.findRequiredView(source, R.id.tv_ole, "field 'tvOle' and method 'onViewClicked'");
    target.tvOle = Utils.castView(view, R.id.tv_ole, "field 'tvOle'", TextView.class);
    tvOleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method, which switches on the view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant' and method 'onViewClicked'");
    target.tvMerchant = Utils.castView(view, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    tvMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_sale, "field 'tvPreSale' and method 'onViewClicked'");
    target.tvPreSale = Utils.castView(view, R.id.tv_pre_sale, "field 'tvPreSale'", TextView.class);
    tvPreSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached to the remaining views, so their input is left entirely to the
    // fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.location_fail_layout = Utils.findRequiredViewAsType(source, R.id.location_fail_layout, "field 'location_fail_layout'", LinearLayout.class);
    target.location_success_layout = Utils.findRequiredViewAsType(source, R.id.location_success_layout, "field 'location_success_layout'", LinearLayout.class);
    target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransitionCartFragment target = this.target;
    // A second call throws; the target is cleared first so an exception during nulling still
    // blocks a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOle = null;
    target.tvMerchant = null;
    target.tvPreSale = null;
    target.toolbarSubtitle = null;
    target.viewPager = null;
    target.toolBar = null;
    target.location_fail_layout = null;
    target.location_success_layout = null;
    target.add_address_btn = null;

    // Each listener is removed and then the saved view reference is dropped, so no click can reach
    // a fragment that has been unbound.
    tvOleView.setOnClickListener(null);
    tvOleView = null;
    tvMerchantView.setOnClickListener(null);
    tvMerchantView = null;
    tvPreSaleView.setOnClickListener(null);
    tvPreSaleView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
