/*
 * Connects the three image views and the container of one carousel page to that page's inflated
 * layout. The page's createView triggers this binding, and UpdateUI depends on these fields being
 * set. unbind sets all four fields and the stored page to null, so the page no longer holds its
 * views; calling it again throws IllegalStateException.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorImageSevenAdapter$ItemHolderView_ViewBinding implements Unbinder {
  private FloorImageSevenAdapter.ItemHolderView target;

  @UiThread
  public FloorImageSevenAdapter$ItemHolderView_ViewBinding(
      FloorImageSevenAdapter.ItemHolderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or belongs to a different view class.
    target.iv_banner_left = Utils.findRequiredViewAsType(source, R.id.iv_banner_left, "field 'iv_banner_left'", ImageView.class);
    target.iv_banner_right_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_right_top, "field 'iv_banner_right_top'", ImageView.class);
    target.iv_banner_right_bottom = Utils.findRequiredViewAsType(source, R.id.iv_banner_right_bottom, "field 'iv_banner_right_bottom'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorImageSevenAdapter.ItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner_left = null;
    target.iv_banner_right_top = null;
    target.iv_banner_right_bottom = null;
    target.ll_container = null;
  }
}
