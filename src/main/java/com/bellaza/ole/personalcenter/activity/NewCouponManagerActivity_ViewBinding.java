/*
 * Sets the eleven view fields of NewCouponManagerActivity from the layout by resource id and
 * clears them on unbind. The single-argument constructor searches the activity's decor view, and
 * the two-argument one searches any given root view. Each lookup checks that the view exists and
 * has the expected widget type. A failure names the field in its message, so a missing id in the
 * layout fails at bind time rather than later in use.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewCouponManagerActivity_ViewBinding implements Unbinder {
  private NewCouponManagerActivity target;

  @UiThread
  public NewCouponManagerActivity_ViewBinding(NewCouponManagerActivity target) {
    // Uses the whole window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponManagerActivity_ViewBinding(NewCouponManagerActivity target, View source) {
    // The activity is kept only so that unbind can find its fields later. Every field named in the
    // activity's BindView annotations is assigned here.
    this.target = target;

    target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    target.tx_tab1 = Utils.findRequiredViewAsType(source, R.id.tx_tab1, "field 'tx_tab1'", TextView.class);
    target.ll_tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    target.tx_tab2 = Utils.findRequiredViewAsType(source, R.id.tx_tab2, "field 'tx_tab2'", TextView.class);
    target.ll_tab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'll_tab3'", LinearLayout.class);
    target.tx_tab3 = Utils.findRequiredViewAsType(source, R.id.tx_tab3, "field 'tx_tab3'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The history row and the underline images are typed lookups, so the layout must declare them
    // as RelativeLayout and ImageView respectively.
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    target.lines1 = Utils.findRequiredViewAsType(source, R.id.lines1, "field 'lines1'", ImageView.class);
    target.lines2 = Utils.findRequiredViewAsType(source, R.id.lines2, "field 'lines2'", ImageView.class);
    target.lines3 = Utils.findRequiredViewAsType(source, R.id.lines3, "field 'lines3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponManagerActivity target = this.target;
    // Unbinding is allowed only once per binding. target is nulled on the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab1 = null;
    target.tx_tab1 = null;
    target.ll_tab2 = null;
    target.tx_tab2 = null;
    target.ll_tab3 = null;
    target.tx_tab3 = null;
    target.mViewPager = null;
    target.rl_history = null;
    target.lines1 = null;
    target.lines2 = null;
    target.lines3 = null;
  }
}
