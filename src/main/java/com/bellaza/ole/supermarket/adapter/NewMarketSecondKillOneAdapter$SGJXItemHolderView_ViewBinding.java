/*
 * Binds the one RecyclerView of an SGJXItemHolderView page to the holder's recycler_goods field,
 * and unbind nulls it again. Construction fails if the view with that id is missing or is not a
 * RecyclerView.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewMarketSecondKillOneAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private NewMarketSecondKillOneAdapter.SGJXItemHolderView target;

  @UiThread
  public NewMarketSecondKillOneAdapter$SGJXItemHolderView_ViewBinding(NewMarketSecondKillOneAdapter.SGJXItemHolderView target, View source) {
    this.target = target;

    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarketSecondKillOneAdapter.SGJXItemHolderView target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_goods = null;
  }
}
