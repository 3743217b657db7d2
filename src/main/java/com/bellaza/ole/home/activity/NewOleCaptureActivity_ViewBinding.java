/*
 * Binds NewOleCaptureActivity's annotated fields and its back-button click handler to views in its
 * layout. The constructor looks up each required view by id and assigns it to the activity field.
 * It also wires the back layout to onViewClicked through a debounced listener. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bellaza.ole.R;
import com.bellaza.ole.view.MenuBar;

public class NewOleCaptureActivity_ViewBinding implements Unbinder {
  private NewOleCaptureActivity target;

  private View titleBackLayoutView;

  @UiThread
  public NewOleCaptureActivity_ViewBinding(NewOleCaptureActivity target) {
    // The window's decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOleCaptureActivity_ViewBinding(final NewOleCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.menuScan = Utils.findRequiredViewAsType(source, R.id.menu_scan, "field 'menuScan'", MenuBar.class);
    target.menuTicket = Utils.findRequiredViewAsType(source, R.id.menu_ticket, "field 'menuTicket'", MenuBar.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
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
    NewOleCaptureActivity target = this.target;
    // The cleared target marks the binding as released, so calling unbind twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.menuScan = null;
    target.menuTicket = null;
    target.ivScan = null;

    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
  }
}
