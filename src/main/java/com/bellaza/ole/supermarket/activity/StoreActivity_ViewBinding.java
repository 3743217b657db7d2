/*
 * Connects StoreActivity's five bound view fields to views in its window, and clears them on
 * unbind. ButterKnife.bind(this) in onCreate uses the one-argument constructor. That constructor
 * takes the window's decor view as the source and delegates to the two-argument form, which does
 * the lookups.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an error, so these ids must stay
    // in the activity's layout with matching view types.
    target.llStoreHomeLayout = Utils.findRequiredViewAsType(source, R.id.ll_store_home_layout, "field 'llStoreHomeLayout'", LinearLayout.class);
    target.btnAllStore = Utils.findRequiredViewAsType(source, R.id.btn_all_store, "field 'btnAllStore'", TextView.class);
    target.ll_store_list = Utils.findRequiredViewAsType(source, R.id.ll_store_list, "field 'll_store_list'", LinearLayout.class);
    target.recycler_stores = Utils.findRequiredViewAsType(source, R.id.recycler_stores, "field 'recycler_stores'", RecyclerView.class);
    target.tx_loaction_fail = Utils.findRequiredViewAsType(source, R.id.tx_loaction_fail, "field 'tx_loaction_fail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // The reference is nulled before the fields, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStoreHomeLayout = null;
    target.btnAllStore = null;
    target.ll_store_list = null;
    target.recycler_stores = null;
    target.tx_loaction_fail = null;
  }
}
