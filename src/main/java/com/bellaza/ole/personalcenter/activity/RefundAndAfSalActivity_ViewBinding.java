/*
 * Binds the pager and tab strip of the refund and after-sale screen into RefundAndAfSalActivity
 * and clears them again in unbind, which may run only once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.PagerSlidingTabStrip;

public class RefundAndAfSalActivity_ViewBinding implements Unbinder {
  private RefundAndAfSalActivity target;

  @UiThread
  public RefundAndAfSalActivity_ViewBinding(RefundAndAfSalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAndAfSalActivity_ViewBinding(RefundAndAfSalActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The field named myOrder_pagerSlideTab is bound to R.id.refund_pagerSlideTab and is a
    // PagerSlidingTabStrip, not the order screen's OrderPagerSlidingTabStrip.
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.refund_pagerSlideTab, "field 'myOrder_pagerSlideTab'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAndAfSalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.myOrder_pagerSlideTab = null;
  }
}
