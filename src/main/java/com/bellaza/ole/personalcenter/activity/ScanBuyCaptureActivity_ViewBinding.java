/*
 * Binds the scanner view of ScanBuyCaptureActivity into its zxingview field and clears it in
 * unbind. A missing view or one of another type makes construction throw.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ScanBuyCaptureActivity_ViewBinding implements Unbinder {
  private ScanBuyCaptureActivity target;

  @UiThread
  public ScanBuyCaptureActivity_ViewBinding(ScanBuyCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBuyCaptureActivity_ViewBinding(ScanBuyCaptureActivity target, View source) {
    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBuyCaptureActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
  }
}
