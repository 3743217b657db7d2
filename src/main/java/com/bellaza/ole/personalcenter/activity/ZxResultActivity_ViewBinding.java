/*
 * Assigns ZxResultActivity's two result panels and its home link from the layout, and sets all
 * three fields back to null on unbind. The target is cleared first, so a second unbind call hits
 * the null check and throws instead of clearing the fields twice.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ZxResultActivity_ViewBinding implements Unbinder {
  private ZxResultActivity target;

  @UiThread
  public ZxResultActivity_ViewBinding(ZxResultActivity target) {
    // Looks up the bound ids across the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxResultActivity_ViewBinding(ZxResultActivity target, View source) {
    this.target = target;

    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_success = null;
    target.ll_fail = null;
    target.home = null;
  }
}
