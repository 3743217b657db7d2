/*
 * Connects WebSaleActivity's fields and click handlers to views by id. The constructor finds each
 * required view in the source view (the window's decor view by default) and assigns the activity's
 * fields. Taps on menu, back and cart all go through debouncing listeners to onViewClicked. unbind
 * nulls those fields, removes the listeners and can run only once.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class WebSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this doubles as the guard against a second unbind.
   */
  private WebSaleActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivMenuView;

  private View titleBackBtnView;

  private View imCartView;

  @UiThread
  public WebSaleActivity_ViewBinding(WebSaleActivity target) {
    // Uses the decor view so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebSaleActivity_ViewBinding(final WebSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txCartNum = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'txCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_cart, "method 'onViewClicked'");
    imCartView = view;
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
    WebSaleActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg = null;
    target.webView = null;
    target.tvTitle = null;
    target.txCartNum = null;
    target.ivMenu = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    imCartView.setOnClickListener(null);
    imCartView = null;
  }
}
