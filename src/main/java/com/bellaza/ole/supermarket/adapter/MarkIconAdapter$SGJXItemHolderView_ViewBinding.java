/*
 * Binds the recycler_goods list of a banner page holder when ButterKnife.bind is called from
 * SGJXItemHolderView.createView, and clears the field on unbind.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarkIconAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private MarkIconAdapter.SGJXItemHolderView target;

  @UiThread
  public MarkIconAdapter$SGJXItemHolderView_ViewBinding(MarkIconAdapter.SGJXItemHolderView target,
      View source) {
    this.target = target;

    // The lookup is limited to the inflated page view; if R.id.recycler_goods is absent or is not
    // a RecyclerView, it throws an exception naming the field.
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkIconAdapter.SGJXItemHolderView target = this.target;
    // target is set to null before the field is cleared, so calling unbind twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_goods = null;
  }
}
