/*
 * Wires the six view fields of a countdown banner page holder to views in an inflated page layout,
 * and clears them again. The constructor looks up each view by id in the source view and stores
 * it, typed, on the holder. unbind drops the holder reference first and then nulls every field, so
 * a second unbind call fails rather than running twice.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorTimerOneAdapter$FloorTimerItemHolderView_ViewBinding implements Unbinder {
  private FloorTimerOneAdapter.FloorTimerItemHolderView target;

  @UiThread
  public FloorTimerOneAdapter$FloorTimerItemHolderView_ViewBinding(
      FloorTimerOneAdapter.FloorTimerItemHolderView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks the id or holds a view of another type stops
    // the binding here instead of leaving a null field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.rlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlBannerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimerOneAdapter.FloorTimerItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tv = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlBannerContainer = null;
  }
}
