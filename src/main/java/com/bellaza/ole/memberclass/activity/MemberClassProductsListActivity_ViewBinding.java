/*
 * Binds the products list activity's RecyclerView field to its layout view by id, and clears it
 * again on unbind.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassProductsListActivity_ViewBinding implements Unbinder {
  private MemberClassProductsListActivity target;

  @UiThread
  public MemberClassProductsListActivity_ViewBinding(MemberClassProductsListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassProductsListActivity_ViewBinding(MemberClassProductsListActivity target,
      View source) {
    // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout
    // mismatch fails at bind time.
    this.target = target;

    target.recycler_products = Utils.findRequiredViewAsType(source, R.id.recycler_products, "field 'recycler_products'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassProductsListActivity target = this.target;
    // Throws on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_products = null;
  }
}
