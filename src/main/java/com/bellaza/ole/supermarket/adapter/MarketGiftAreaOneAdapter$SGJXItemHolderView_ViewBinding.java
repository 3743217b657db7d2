/*
 * Connects an SGJXItemHolderView to the banner image and the goods list, found by id in the
 * inflated page view; each must exist with the expected type. unbind drops both references and the
 * target, and throws IllegalStateException if called again after the target has been cleared.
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

public class MarketGiftAreaOneAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private MarketGiftAreaOneAdapter.SGJXItemHolderView target;

  @UiThread
  public MarketGiftAreaOneAdapter$SGJXItemHolderView_ViewBinding(MarketGiftAreaOneAdapter.SGJXItemHolderView target,
      View source) {
    // The target is stored before the lookups so that unbind can later clear this same holder.
    this.target = target;

    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGiftAreaOneAdapter.SGJXItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.recycler_goods = null;
  }
}
