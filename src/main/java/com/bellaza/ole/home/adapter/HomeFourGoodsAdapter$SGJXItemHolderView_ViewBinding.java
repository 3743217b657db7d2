/*
 * Connects an SGJXItemHolderView to the RecyclerView inside a banner page's view, and releases it
 * on unbind. The lookup throws if the id is missing or holds another view type.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeFourGoodsAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private HomeFourGoodsAdapter.SGJXItemHolderView target;

  @UiThread
  public HomeFourGoodsAdapter$SGJXItemHolderView_ViewBinding(HomeFourGoodsAdapter.SGJXItemHolderView target,
      View source) {
    this.target = target;

    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFourGoodsAdapter.SGJXItemHolderView target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_goods = null;
  }
}
