/*
 * Fills four annotated view fields of CommonDiaglog by id lookup under a root view, and clears
 * them on unbind. It needs the title, description, confim and tx_confim ids, and the lookup throws
 * when one is missing or has another view type.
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

public class CommonDiaglog_ViewBinding implements Unbinder {
  private CommonDiaglog target;

  @UiThread
  public CommonDiaglog_ViewBinding(CommonDiaglog target) {
    // Defaults the root to the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDiaglog_ViewBinding(CommonDiaglog target, View source) {
    this.target = target;

    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_desc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialog_desc'", TextView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", RelativeLayout.class);
    target.bt_confim = Utils.findRequiredViewAsType(source, R.id.tx_confim, "field 'bt_confim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDiaglog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_desc = null;
    target.confim = null;
    target.bt_confim = null;
  }
}
