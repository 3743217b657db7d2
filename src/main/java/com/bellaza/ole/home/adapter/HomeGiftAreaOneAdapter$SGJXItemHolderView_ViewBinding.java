/*
 * Fills the image and goods-list fields of an SGJXItemHolderView from the page view it inflated,
 * and lets unbind drop those references once.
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

public class HomeGiftAreaOneAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private HomeGiftAreaOneAdapter.SGJXItemHolderView target;

  @UiThread
  public HomeGiftAreaOneAdapter$SGJXItemHolderView_ViewBinding(
      HomeGiftAreaOneAdapter.SGJXItemHolderView target, View source) {
    this.target = target;

    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGiftAreaOneAdapter.SGJXItemHolderView target = this.target;
    // A second unbind finds the saved target already null and throws, so each binding can be
    // released only once; the target is nulled before the holder's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.recycler_goods = null;
  }
}
