/*
 * Butter Knife view binding for WhiteCustomDiaglog2. The constructor looks up four required
 * TextViews under a root view and stores them in the dialog's fields, and unbind nulls those
 * fields again. The one-argument constructor uses the dialog window's decor view as the root, so
 * that window must already exist.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class WhiteCustomDiaglog2_ViewBinding implements Unbinder {
  private WhiteCustomDiaglog2 target;

  @UiThread
  public WhiteCustomDiaglog2_ViewBinding(WhiteCustomDiaglog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteCustomDiaglog2_ViewBinding(WhiteCustomDiaglog2 target, View source) {
    this.target = target;

    // Throws if an id is not found or the view is not a TextView, so a layout change can break
    // construction.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", TextView.class);
    target.line_v = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'line_v'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteCustomDiaglog2 target = this.target;
    // A binding can be cleared only once. A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.cancle = null;
    target.confim = null;
    target.line_v = null;
  }
}
