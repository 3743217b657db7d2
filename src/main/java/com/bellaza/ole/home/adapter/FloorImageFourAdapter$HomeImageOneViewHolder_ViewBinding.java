/*
 * Connects the four view fields of the four-image floor holder to the views in its inflated
 * layout, and later clears them. The constructor looks up each id in source and fails at once if
 * one is missing or has the wrong view class. unbind sets every field back to null and can run
 * only once per binding object.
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

public class FloorImageFourAdapter$HomeImageOneViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null so that a second call can be detected.
   */
  private FloorImageFourAdapter.HomeImageOneViewHolder target;

  @UiThread
  public FloorImageFourAdapter$HomeImageOneViewHolder_ViewBinding(
      FloorImageFourAdapter.HomeImageOneViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.iv_banner_right = Utils.findRequiredViewAsType(source, R.id.iv_banner_right, "field 'iv_banner_right'", ImageView.class);
    target.iv_banner_left = Utils.findRequiredViewAsType(source, R.id.iv_banner_left, "field 'iv_banner_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorImageFourAdapter.HomeImageOneViewHolder target = this.target;
    // A second unbind finds no target left and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tx_subtitle = null;
    target.iv_banner_right = null;
    target.iv_banner_left = null;
  }
}
