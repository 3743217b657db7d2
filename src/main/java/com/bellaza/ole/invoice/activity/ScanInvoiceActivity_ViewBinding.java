/*
 * Connects ScanInvoiceActivity to its layout. It looks up the scanner view by id into the
 * zxingview field and routes clicks on the back layout to onViewClicked. Unbind undoes both and
 * may run only once.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bellaza.ole.R;

public class ScanInvoiceActivity_ViewBinding implements Unbinder {
  private ScanInvoiceActivity target;

  private View titleBackLayout;

  @UiThread
  public ScanInvoiceActivity_ViewBinding(ScanInvoiceActivity target) {
    // With no root view given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanInvoiceActivity_ViewBinding(final ScanInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayout = view;
    // The debouncing listener ignores a click that follows too soon after the previous one.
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
    ScanInvoiceActivity target = this.target;
    // A second unbind fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;

    // Removing the listener drops its reference to the activity.
    titleBackLayout.setOnClickListener(null);
    titleBackLayout = null;
  }
}
