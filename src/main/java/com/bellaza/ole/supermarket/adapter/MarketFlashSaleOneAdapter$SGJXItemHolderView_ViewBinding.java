/*
 * Connects the banner page holder's image field and goods list field to views found by id when a
 * page view is created, and sets them to null on unbind; unbind may run only once per binding.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketFlashSaleOneAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private MarketFlashSaleOneAdapter.SGJXItemHolderView target;

  @UiThread
  public MarketFlashSaleOneAdapter$SGJXItemHolderView_ViewBinding(MarketFlashSaleOneAdapter.SGJXItemHolderView target, View source
      ) {
    this.target = target;

    // Both ids must exist in the page layout that the page holder inflates, or binding throws
    // before the page is shown.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleOneAdapter.SGJXItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.recycler_goods = null;
  }
}
