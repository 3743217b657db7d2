/*
 * Looks up the holder's three views by id in the item view and stores them in its fields, then
 * clears them again on unbind.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorImageSixAdapter$FloorImageSixViewHolder_ViewBinding implements Unbinder {
  private FloorImageSixAdapter.FloorImageSixViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type, so the layout must contain all three views.
   */
  @UiThread
  public FloorImageSixAdapter$FloorImageSixViewHolder_ViewBinding(
      FloorImageSixAdapter.FloorImageSixViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorImageSixAdapter.FloorImageSixViewHolder target = this.target;
    // A second unbind call throws, since the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tx_subtitle = null;
    target.iv_banner = null;
  }
}
