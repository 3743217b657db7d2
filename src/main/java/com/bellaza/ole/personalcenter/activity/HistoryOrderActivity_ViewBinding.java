/*
 * Binds the views annotated in HistoryOrderActivity by resolving each id under a root view and
 * assigning it straight into the activity's fields. Those fields therefore cannot be private.
 * unbind nulls every binding once, and a second call throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so it doubles as the marker that the bindings
   * are still live.
   */
  private HistoryOrderActivity target;

  @UiThread
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of a different type. The
    // quoted field name only feeds that error message.
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.myOrder_pagerSlideTab_sj = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab_sj, "field 'myOrder_pagerSlideTab_sj'", OrderPagerSlidingTabStrip.class);
    target.viewPager_sj = Utils.findRequiredViewAsType(source, R.id.viewPager_sj, "field 'viewPager_sj'", ViewPager.class);
    target.myOrder_pagerSlideTab_pre_sale = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab_pre_sale, "field 'myOrder_pagerSlideTab_pre_sale'", OrderPagerSlidingTabStrip.class);
    target.viewPager_pre_sale = Utils.findRequiredViewAsType(source, R.id.viewPager_pre_sale, "field 'viewPager_pre_sale'", ViewPager.class);
    target.tv_ole_tab = Utils.findRequiredViewAsType(source, R.id.tv_ole_tab, "field 'tv_ole_tab'", TextView.class);
    target.tv_merchant_tab = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tab, "field 'tv_merchant_tab'", TextView.class);
    target.tv_pre_sale_tab = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_tab, "field 'tv_pre_sale_tab'", TextView.class);
    target.ll_ole = Utils.findRequiredViewAsType(source, R.id.ll_ole, "field 'll_ole'", LinearLayout.class);
    target.ll_sj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'll_sj'", LinearLayout.class);
    target.ll_pre_sale = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale, "field 'll_pre_sale'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // Checked before clearing, so a repeated unbind fails loudly instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrder_pagerSlideTab = null;
    target.mViewPager = null;
    target.myOrder_pagerSlideTab_sj = null;
    target.viewPager_sj = null;
    target.myOrder_pagerSlideTab_pre_sale = null;
    target.viewPager_pre_sale = null;
    target.tv_ole_tab = null;
    target.tv_merchant_tab = null;
    target.tv_pre_sale_tab = null;
    target.ll_ole = null;
    target.ll_sj = null;
    target.ll_pre_sale = null;
    target.search_et = null;
  }
}
