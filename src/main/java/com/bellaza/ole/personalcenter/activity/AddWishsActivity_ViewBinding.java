/*
 * Connects AddWishsActivity's edit_title and bt_create fields to their views. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * unbind sets both fields back to null.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AddWishsActivity_ViewBinding implements Unbinder {
  private AddWishsActivity target;

  @UiThread
  public AddWishsActivity_ViewBinding(AddWishsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWishsActivity_ViewBinding(AddWishsActivity target, View source) {
    this.target = target;

    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWishsActivity target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_title = null;
    target.bt_create = null;
  }
}
