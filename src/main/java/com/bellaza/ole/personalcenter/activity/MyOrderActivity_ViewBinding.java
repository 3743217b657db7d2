/*
 * Binds the views of an order list screen into fields of MyOrderActivity and later clears them.
 * The constructor looks up each view by resource id inside the source view and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a view is missing or has another
 * type, and the quoted field description appears in that error. unbind may run once: it drops the
 * target and nulls every field the constructor set, so the activity holds no views after its
 * window is torn down.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The default source is the window's decor view, so any view in the activity's window can be
    // found; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup is independent, but the first missing id throws and the fields after it stay
    // unset.
    target.ivHistoryEnterClose = Utils.findRequiredViewAsType(source, R.id.iv_history_enter_close, "field 'ivHistoryEnterClose'", ImageView.class);
    target.rlHistoryEnter = Utils.findRequiredViewAsType(source, R.id.rl_history_enter, "field 'rlHistoryEnter'", RelativeLayout.class);
    // Three ViewPager and OrderPagerSlidingTabStrip pairs are bound: viewPager_sj with
    // myOrder_pagerSlideTab_sj, viewPager_pre_sale with myOrder_pagerSlideTab_pre_sale, and
    // mViewPager (id viewPager) with myOrder_pagerSlideTab.
    target.viewPager_sj = Utils.findRequiredViewAsType(source, R.id.viewPager_sj, "field 'viewPager_sj'", ViewPager.class);
    target.myOrder_pagerSlideTab_sj = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab_sj, "field 'myOrder_pagerSlideTab_sj'", OrderPagerSlidingTabStrip.class);
    target.viewPager_pre_sale = Utils.findRequiredViewAsType(source, R.id.viewPager_pre_sale, "field 'viewPager_pre_sale'", ViewPager.class);
    target.myOrder_pagerSlideTab_pre_sale = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab_pre_sale, "field 'myOrder_pagerSlideTab_pre_sale'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.tv_ole_tab = Utils.findRequiredViewAsType(source, R.id.tv_ole_tab, "field 'tv_ole_tab'", TextView.class);
    target.tv_merchant_tab = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tab, "field 'tv_merchant_tab'", TextView.class);
    target.tv_pre_sale_tab = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_tab, "field 'tv_pre_sale_tab'", TextView.class);
    target.ll_ole = Utils.findRequiredViewAsType(source, R.id.ll_ole, "field 'll_ole'", LinearLayout.class);
    target.ll_sj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'll_sj'", LinearLayout.class);
    target.ll_pre_sale = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale, "field 'll_pre_sale'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call fails loudly instead of silently nulling fields of a target it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding itself keeps no
    // reference once unbind returns.
    this.target = null;

    target.ivHistoryEnterClose = null;
    target.rlHistoryEnter = null;
    target.viewPager_sj = null;
    target.myOrder_pagerSlideTab_sj = null;
    target.viewPager_pre_sale = null;
    target.myOrder_pagerSlideTab_pre_sale = null;
    target.mViewPager = null;
    target.myOrder_pagerSlideTab = null;
    target.tv_ole_tab = null;
    target.tv_merchant_tab = null;
    target.tv_pre_sale_tab = null;
    target.ll_ole = null;
    target.ll_sj = null;
    target.ll_pre_sale = null;
    target.ll_title = null;
    target.search_et = null;
  }
}
