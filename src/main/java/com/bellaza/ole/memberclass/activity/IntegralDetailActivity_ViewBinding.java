/*
 * Binds five fields of IntegralDetailActivity (the tab strip, the pager and three text views) by
 * id from a root view, and clears them in unbind(). No click listeners are attached here.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Searches the whole window hierarchy, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type. The message
    // names the field, taken from the description string.
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tv_available_points, "field 'tvAvailablePoints'", TextView.class);
    target.tvHoldPoints = Utils.findRequiredViewAsType(source, R.id.tv_hold_points, "field 'tvHoldPoints'", TextView.class);
    target.tvExpiredPoints = Utils.findRequiredViewAsType(source, R.id.tv_expired_points, "field 'tvExpiredPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // The target is nulled on the first call, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrder_pagerSlideTab = null;
    target.mViewPager = null;
    target.tvAvailablePoints = null;
    target.tvHoldPoints = null;
    target.tvExpiredPoints = null;
  }
}
