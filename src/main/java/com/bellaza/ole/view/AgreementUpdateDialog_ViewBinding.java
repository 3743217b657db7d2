/*
 * Assigns AgreementUpdateDialog's content, confirm and cancle fields from a view hierarchy and
 * clears them again on unbind. ButterKnife.bind(this, view) inside the dialog reaches the
 * two-argument constructor; unbind sets the target to null first, so any later unbind throws
 * IllegalStateException.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AgreementUpdateDialog_ViewBinding implements Unbinder {
  private AgreementUpdateDialog target;

  @UiThread
  public AgreementUpdateDialog_ViewBinding(AgreementUpdateDialog target) {
    // Without an explicit root view, the lookup starts at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementUpdateDialog_ViewBinding(AgreementUpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.confirm = null;
    target.cancle = null;
  }
}
