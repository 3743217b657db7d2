/*
 * Looks up the recycler_goods RecyclerView inside an SGJXItemHolderView page of the pre-order
 * floor, stores it in the holder, and clears that field on unbind. The lookup fails at
 * construction when the id is absent, and a second unbind throws.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PreGoodsAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private PreGoodsAdapter.SGJXItemHolderView target;

  @UiThread
  public PreGoodsAdapter$SGJXItemHolderView_ViewBinding(PreGoodsAdapter.SGJXItemHolderView target, View source) {
    this.target = target;

    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreGoodsAdapter.SGJXItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_goods = null;
  }
}
