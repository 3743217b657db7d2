/*
 * Fills the view holder's one image field from the item view passed in, and empties it again on
 * unbind. The binding keeps the holder as its only state, and unbind clears that state first, so a
 * second unbind finds null and throws instead of running twice.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketAdverAdapter$AdverViewHolder_ViewBinding implements Unbinder {
  private MarketAdverAdapter.AdverViewHolder target;

  @UiThread
  public MarketAdverAdapter$AdverViewHolder_ViewBinding(MarketAdverAdapter.AdverViewHolder target,
      View source) {
    this.target = target;

    target.im_adver = Utils.findRequiredViewAsType(source, R.id.im_adver, "field 'im_adver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdverAdapter.AdverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_adver = null;
  }
}
