/*
 * Butter Knife binding of the activity's view pager and tab strip, looked up under the decor view
 * unless another root is passed.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

/**
 * Assigns the pager and its tab strip. Both lookups are required, so a missing id or a view of the
 * wrong type throws.
 */
public class MyMemberClassActivity_ViewBinding implements Unbinder {
  private MyMemberClassActivity target;

  @UiThread
  public MyMemberClassActivity_ViewBinding(MyMemberClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberClassActivity_ViewBinding(MyMemberClassActivity target, View source) {
    this.target = target;

    // Assigned in order, pager first; if the strip lookup throws, the pager field has already been
    // set.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberClassActivity target = this.target;
    // Clearing the stored target first means any repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls both fields so the activity keeps no reference to these views once unbound.
    target.mViewPager = null;
    target.myOrder_pagerSlideTab = null;
  }
}
