/*
 * Connects the twelve child views of a FloorTimerTwoAdapter.FloorTimerOneHolder to their layout
 * ids, and later releases them. The constructor looks up each view under source by id through
 * Utils.findRequiredViewAsType and stores it in the holder's package-visible field of the same
 * name. unbind nulls those same fields and the saved target, so the holder no longer references
 * the inflated views.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorTimerTwoAdapter$FloorTimerOneHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private FloorTimerTwoAdapter.FloorTimerOneHolder target;

  @UiThread
  public FloorTimerTwoAdapter$FloorTimerOneHolder_ViewBinding(FloorTimerTwoAdapter.FloorTimerOneHolder target,
      View source) {
    // Kept so that unbind later clears exactly the holder that was filled here.
    this.target = target;

    // The quoted field name is only used to describe the failure if the id is missing or the view
    // has a different class.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.tv_hour_right = Utils.findRequiredViewAsType(source, R.id.tv_hour_right, "field 'tv_hour_right'", TextView.class);
    target.tv_minute_right = Utils.findRequiredViewAsType(source, R.id.tv_minute_right, "field 'tv_minute_right'", TextView.class);
    target.tv_second_right = Utils.findRequiredViewAsType(source, R.id.tv_second_right, "field 'tv_second_right'", TextView.class);
    target.tv_hour_left = Utils.findRequiredViewAsType(source, R.id.tv_hour_left, "field 'tv_hour_left'", TextView.class);
    target.tv_minute_left = Utils.findRequiredViewAsType(source, R.id.tv_minute_left, "field 'tv_minute_left'", TextView.class);
    target.tv_second_left = Utils.findRequiredViewAsType(source, R.id.tv_second_left, "field 'tv_second_left'", TextView.class);
    target.iv_banner_bg_left = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg_left, "field 'iv_banner_bg_left'", ImageView.class);
    target.iv_banner_bg_right = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg_right, "field 'iv_banner_bg_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimerTwoAdapter.FloorTimerOneHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    target.content = null;
    target.ll_container = null;
    target.tv_title = null;
    target.tx_subtitle = null;
    target.tv_hour_right = null;
    target.tv_minute_right = null;
    target.tv_second_right = null;
    target.tv_hour_left = null;
    target.tv_minute_left = null;
    target.tv_second_left = null;
    target.iv_banner_bg_left = null;
    target.iv_banner_bg_right = null;
  }
}
