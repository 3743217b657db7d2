/*
 * Binds the confirm TextView of AddProductToWishActivity into bt_confim, searching the window's
 * decor view by default. The activity finds its other views with findViewById. A second unbind
 * throws, because the first one clears target.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AddProductToWishActivity_ViewBinding implements Unbinder {
  private AddProductToWishActivity target;

  @UiThread
  public AddProductToWishActivity_ViewBinding(AddProductToWishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductToWishActivity_ViewBinding(AddProductToWishActivity target, View source) {
    this.target = target;

    // The lookup throws if bt_confim is missing or is not a TextView.
    target.bt_confim = Utils.findRequiredViewAsType(source, R.id.bt_confim, "field 'bt_confim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductToWishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_confim = null;
  }
}
