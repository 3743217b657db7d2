/*
 * Sets the view fields of NewCouponHistoryActivity from the layout by resource id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. A required lookup fails if the id is missing, and the
 * failure message names the field.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewCouponHistoryActivity_ViewBinding implements Unbinder {
  private NewCouponHistoryActivity target;

  @UiThread
  public NewCouponHistoryActivity_ViewBinding(NewCouponHistoryActivity target) {
    // Uses the whole window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponHistoryActivity_ViewBinding(NewCouponHistoryActivity target, View source) {
    this.target = target;

    target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    target.tx_tab1 = Utils.findRequiredViewAsType(source, R.id.tx_tab1, "field 'tx_tab1'", TextView.class);
    target.ll_tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    target.tx_tab2 = Utils.findRequiredViewAsType(source, R.id.tx_tab2, "field 'tx_tab2'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The underline views are bound as plain View, so no widget type is checked for them.
    target.line_tab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'line_tab1'");
    target.line_tab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'line_tab2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponHistoryActivity target = this.target;
    // Unbinding is allowed only once per binding. The first call nulls target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab1 = null;
    target.tx_tab1 = null;
    target.ll_tab2 = null;
    target.tx_tab2 = null;
    target.mViewPager = null;
    target.line_tab1 = null;
    target.line_tab2 = null;
  }
}
