/*
 * Fills five annotated fields of CustomDiaglog, all looked up as TextView, from a root view, and
 * clears them on unbind. The lookup throws when an id is missing or names a view of another type,
 * so every id must be present.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CustomDiaglog_ViewBinding implements Unbinder {
  private CustomDiaglog target;

  @UiThread
  public CustomDiaglog_ViewBinding(CustomDiaglog target) {
    // Defaults the root to the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDiaglog_ViewBinding(CustomDiaglog target, View source) {
    this.target = target;

    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", TextView.class);
    target.line_v = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'line_v'", TextView.class);
    target.tx_tx = Utils.findRequiredViewAsType(source, R.id.tx_tx, "field 'tx_tx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDiaglog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.cancle = null;
    target.confim = null;
    target.line_v = null;
    target.tx_tx = null;
  }
}
