/*
 * Butter Knife view binding for WhiteCustomDiaglog. It matches the four-field variant except that
 * it also binds dialog_titles, so the layout needs five TextViews. Fields are filled when the
 * binding is constructed and cleared by unbind. The single-argument constructor reads the decor
 * view of the dialog's window.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class WhiteCustomDiaglog_ViewBinding implements Unbinder {
  private WhiteCustomDiaglog target;

  @UiThread
  public WhiteCustomDiaglog_ViewBinding(WhiteCustomDiaglog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteCustomDiaglog_ViewBinding(WhiteCustomDiaglog target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a non-TextView, naming the field in the message.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_titles = Utils.findRequiredViewAsType(source, R.id.dialog_titles, "field 'dialog_titles'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", TextView.class);
    target.line_v = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'line_v'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteCustomDiaglog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before clearing the fields marks the binding as used, so a repeat
    // call hits the check above.
    this.target = null;

    target.dialog_title = null;
    target.dialog_titles = null;
    target.cancle = null;
    target.confim = null;
    target.line_v = null;
  }
}
