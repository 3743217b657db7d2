/*
 * Connects NewWebActionActivity's annotated fields and its onViewClicked handler to the views in
 * its layout, following ButterKnife's Unbinder contract. The constructor looks up each view,
 * assigns tvTitle, txCartNum and ivMenu, and puts click listeners on the menu, back and cart
 * views. unbind reverses this. unbind can be used once only: a second call throws
 * IllegalStateException.
 */
package com.bellaza.ole.webaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewWebActionActivity_ViewBinding implements Unbinder {
  private NewWebActionActivity target;

  /**
   * These references are held only so that unbind can remove the listeners installed here.
   */
  private View ivMenuView;
  private View titleBackBtnView;
  private View imCartView;

  @UiThread
  public NewWebActionActivity_ViewBinding(NewWebActionActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWebActionActivity_ViewBinding(final NewWebActionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or has the wrong type. The quoted text
    // names the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txCartNum = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'txCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and cart views are not stored on the activity; they only receive the click
    // listener.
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
    NewWebActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of clearing
    // everything again.
    this.target = null;

    target.tvTitle = null;
    target.txCartNum = null;
    target.ivMenu = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    imCartView.setOnClickListener(null);
    imCartView = null;
  }
}
