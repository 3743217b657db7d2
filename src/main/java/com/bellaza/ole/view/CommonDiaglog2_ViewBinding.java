/*
 * Fills the six annotated view fields of CommonDiaglog2 by looking up each id under a root view,
 * and clears them again on unbind. The lookup throws when an id is absent or has another view
 * type, so the bound layout must contain all six ids.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CommonDiaglog2_ViewBinding implements Unbinder {
  private CommonDiaglog2 target;

  @UiThread
  public CommonDiaglog2_ViewBinding(CommonDiaglog2 target) {
    // Uses the dialog's decor view as the root, so the lookup covers whatever content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDiaglog2_ViewBinding(CommonDiaglog2 target, View source) {
    this.target = target;

    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_desc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialog_desc'", TextView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.bt_confim = Utils.findRequiredViewAsType(source, R.id.tx_confim, "field 'bt_confim'", TextView.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.tx_cancel, "field 'bt_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDiaglog2 target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_desc = null;
    target.confim = null;
    target.cancel = null;
    target.bt_confim = null;
    target.bt_cancel = null;
  }
}
