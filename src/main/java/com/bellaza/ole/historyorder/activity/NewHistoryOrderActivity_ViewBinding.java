/*
 * Fills the activity's four bound view fields by looking each one up by id under a source view,
 * checking its type, and putting the field name in the error when the view is missing. unbind sets
 * the same fields to null so the views are no longer held.
 */
package com.bellaza.ole.historyorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

public class NewHistoryOrderActivity_ViewBinding implements Unbinder {
  private NewHistoryOrderActivity target;

  @UiThread
  public NewHistoryOrderActivity_ViewBinding(NewHistoryOrderActivity target) {
    // The window's decor view is used as the source, so the lookup covers the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHistoryOrderActivity_ViewBinding(NewHistoryOrderActivity target, View source) {
    this.target = target;

    target.ll_ole = Utils.findRequiredViewAsType(source, R.id.ll_ole, "field 'll_ole'", LinearLayout.class);
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHistoryOrderActivity target = this.target;
    // Because target is cleared on the next line, a second call to unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ole = null;
    target.myOrder_pagerSlideTab = null;
    target.mViewPager = null;
    target.search_et = null;
  }
}
