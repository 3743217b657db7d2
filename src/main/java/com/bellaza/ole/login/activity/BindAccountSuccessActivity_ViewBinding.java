/*
 * Binds the success screen's single go_home button from the layout and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, and a missing or wrongly typed
 * view makes the lookup throw. A second unbind call throws because target is already null.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class BindAccountSuccessActivity_ViewBinding implements Unbinder {
  private BindAccountSuccessActivity target;

  @UiThread
  public BindAccountSuccessActivity_ViewBinding(BindAccountSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountSuccessActivity_ViewBinding(BindAccountSuccessActivity target, View source) {
    this.target = target;

    target.go_home = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'go_home'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_home = null;
  }
}
