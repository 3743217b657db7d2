/*
 * Wires the two views of a PointProductsAdapter row holder to its item view and detaches them
 * again. The constructor looks up each view by id and casts it to its expected class. It throws if
 * a view is missing or of the wrong type. unbind reverses this once, and a second call throws.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andyyuan.nestedvvrecyclerview.java.view.ParentRecyclerView;
import com.andyyuan.nestedvvrecyclerview.java.view.StoreSwipeRefreshLayout;
import com.bellaza.ole.R;

public class PointProductsAdapter$PointProductsHolder_ViewBinding implements Unbinder {
  private PointProductsAdapter.PointProductsHolder target;

  @UiThread
  public PointProductsAdapter$PointProductsHolder_ViewBinding(PointProductsAdapter.PointProductsHolder target,
      View source) {
    this.target = target;

    // Both lookups run during holder construction, so the layout must contain both ids or building
    // the row fails right away.
    target.storeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.storeSwipeRefreshLayout, "field 'storeSwipeRefreshLayout'", StoreSwipeRefreshLayout.class);
    target.recycler_parent = Utils.findRequiredViewAsType(source, R.id.recycler_parent, "field 'recycler_parent'", ParentRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointProductsAdapter.PointProductsHolder target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so repeated unbinding
    // is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeSwipeRefreshLayout = null;
    target.recycler_parent = null;
  }
}
