/*
 * Fills NewPointActivity's four view fields from the layout by id and clears them in unbind; it
 * wires no click listeners.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

public class NewPointActivity_ViewBinding implements Unbinder {
  private NewPointActivity target;

  @UiThread
  public NewPointActivity_ViewBinding(NewPointActivity activity) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewPointActivity_ViewBinding(NewPointActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.point_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.point_pagerSlideTab, "field 'point_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tx_point = Utils.findRequiredViewAsType(source, R.id.tx_point, "field 'tx_point'", TextView.class);
    target.tx_point_rule = Utils.findRequiredViewAsType(source, R.id.tx_point_rule, "field 'tx_point_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPointActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point_pagerSlideTab = null;
    target.mViewPager = null;
    target.tx_point = null;
    target.tx_point_rule = null;
  }
}
