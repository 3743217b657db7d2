/*
 * Binds NewWebSaleActivity's progress bar, web view, title, cart, city and location fields to
 * their views. Clicks on the menu, back button and cart icon all go to the activity's single
 * onViewClicked handler. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every bound field and throws if it runs twice.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class NewWebSaleActivity_ViewBinding implements Unbinder {
  private NewWebSaleActivity target;

  /**
   * Menu view, kept so unbind can remove its click listener.
   */
  private View view2131297607;

  /**
   * Back-button view, kept so unbind can remove its click listener.
   */
  private View view2131298945;

  /**
   * Cart-icon view, kept so unbind can remove its click listener.
   */
  private View view2131297374;

  @UiThread
  public NewWebSaleActivity_ViewBinding(NewWebSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWebSaleActivity_ViewBinding(final NewWebSaleActivity target, View source) {
    this.target = target;

    // Shared local reused for each view that needs a click listener.
    View view;
    target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txCartNum = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'txCartNum'", TextView.class);
    // The menu view is both a bound field and a click source. It is looked up once as a plain
    // View, given the listener, and cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131297607 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.themeCartNum = Utils.findRequiredViewAsType(source, R.id.theme_cart_num, "field 'themeCartNum'", TextView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.theme_cart_layout, "field 'rlCart'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
    // The back button has no field, only a listener. onViewClicked therefore has to tell the three
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    view2131298945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_cart, "method 'onViewClicked'");
    view2131297374 = view;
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
    NewWebSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg = null;
    target.webView = null;
    target.tvTitle = null;
    target.txCartNum = null;
    target.ivMenu = null;
    target.themeCartNum = null;
    target.rlCart = null;
    target.tvCity = null;
    target.llCity = null;
    target.locationLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
