/*
 * Ties one flash-sale page's cover image and goods list to the views with matching ids under a
 * source view, and clears them again. The constructor fills both fields and unbind nulls them.
 * Unbinding twice throws, since the stored target has been cleared by the first call.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeFlashSaleAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private HomeFlashSaleAdapter.SGJXItemHolderView target;

  @UiThread
  public HomeFlashSaleAdapter$SGJXItemHolderView_ViewBinding(
      HomeFlashSaleAdapter.SGJXItemHolderView target, View source) {
    this.target = target;

    // Each lookup fails when no view of this id and class is found under source.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlashSaleAdapter.SGJXItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.recycler_goods = null;
  }
}
