/*
 * Looks up the holder's views by id inside a root view and assigns them to its fields, then clears
 * those fields again on unbind. The constructor fills sixteen fields (two LinearLayouts, eleven
 * TextViews and three ImageViews) from the same source view. Unbind may run once per binding,
 * because the target reference is dropped on the first call and a second call throws.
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

public class FloorTimerThreeAdapter$FloorTimerOneHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared and
   * makes any further unbind call throw.
   */
  private FloorTimerThreeAdapter.FloorTimerOneHolder target;

  @UiThread
  public FloorTimerThreeAdapter$FloorTimerOneHolder_ViewBinding(FloorTimerThreeAdapter.FloorTimerOneHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and of the given class under source; otherwise it
    // fails with an exception whose message uses the quoted field description. A layout change
    // that drops or retypes one of these ids therefore breaks binding at construction time.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.ll_banner_container = Utils.findRequiredViewAsType(source, R.id.ll_banner_container, "field 'll_banner_container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.tv_hour_left = Utils.findRequiredViewAsType(source, R.id.tv_hour_left, "field 'tv_hour_left'", TextView.class);
    target.tv_hour_right_top = Utils.findRequiredViewAsType(source, R.id.tv_hour_right_top, "field 'tv_hour_right_top'", TextView.class);
    target.tv_hour_right_bottom = Utils.findRequiredViewAsType(source, R.id.tv_hour_right_bottom, "field 'tv_hour_right_bottom'", TextView.class);
    target.tv_minute_left = Utils.findRequiredViewAsType(source, R.id.tv_minute_left, "field 'tv_minute_left'", TextView.class);
    target.tv_minute_right_top = Utils.findRequiredViewAsType(source, R.id.tv_minute_right_top, "field 'tv_minute_right_top'", TextView.class);
    target.tv_minute_right_bottom = Utils.findRequiredViewAsType(source, R.id.tv_minute_right_bottom, "field 'tv_minute_right_bottom'", TextView.class);
    target.tv_second_left = Utils.findRequiredViewAsType(source, R.id.tv_second_left, "field 'tv_second_left'", TextView.class);
    target.tv_second_right_top = Utils.findRequiredViewAsType(source, R.id.tv_second_right_top, "field 'tv_second_right_top'", TextView.class);
    target.tv_second_right_bottom = Utils.findRequiredViewAsType(source, R.id.tv_second_right_bottom, "field 'tv_second_right_bottom'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right_top = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'iv_right_top'", ImageView.class);
    target.iv_right_bottom = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom, "field 'iv_right_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before the views are cleared, so
    // a repeated call reaches the null check and throws instead of clearing twice.
    FloorTimerThreeAdapter.FloorTimerOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder stop referencing the inflated view tree once the
    // binding is released.
    target.content = null;
    target.ll_banner_container = null;
    target.tv_title = null;
    target.tx_subtitle = null;
    target.tv_hour_left = null;
    target.tv_hour_right_top = null;
    target.tv_hour_right_bottom = null;
    target.tv_minute_left = null;
    target.tv_minute_right_top = null;
    target.tv_minute_right_bottom = null;
    target.tv_second_left = null;
    target.tv_second_right_top = null;
    target.tv_second_right_bottom = null;
    target.iv_left = null;
    target.iv_right_top = null;
    target.iv_right_bottom = null;
  }
}
