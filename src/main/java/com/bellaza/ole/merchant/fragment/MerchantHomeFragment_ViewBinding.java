/*
 * Binds the two bound views of MerchantHomeFragment to its fields by id, and on unbind clears them
 * and the stored target.
 */
package com.bellaza.ole.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andyyuan.nestedvvrecyclerview.java.view.ParentRecyclerView;
import com.andyyuan.nestedvvrecyclerview.java.view.StoreSwipeRefreshLayout;
import com.bellaza.ole.R;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
  private MerchantHomeFragment target;

  @UiThread
  public MerchantHomeFragment_ViewBinding(MerchantHomeFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws here and names the field in the message.
    target.recycler_parent = Utils.findRequiredViewAsType(source, R.id.recycler_parent, "field 'recycler_parent'", ParentRecyclerView.class);
    target.storeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.storeSwipeRefreshLayout, "field 'storeSwipeRefreshLayout'", StoreSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantHomeFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_parent = null;
    target.storeSwipeRefreshLayout = null;
  }
}
