/*
 * Connects SearchActivity's @BindView fields to views in its layout and later clears them.
 * ButterKnife.bind(this) in the activity builds it with the window's decor view as the search
 * root. Each field is looked up by id and cast to its declared type. unbind drops the activity
 * reference first, then nulls every bound field, so any later use of those fields sees null.
 */
package com.bellaza.ole.merchant.activity;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window as the source, so each id may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the field named
    // in the message.
    target.myOrder_pagerSlideTab = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab, "field 'myOrder_pagerSlideTab'", OrderPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.myOrder_pagerSlideTab_sj = Utils.findRequiredViewAsType(source, R.id.myOrder_pagerSlideTab_sj, "field 'myOrder_pagerSlideTab_sj'", OrderPagerSlidingTabStrip.class);
    target.viewPager_sj = Utils.findRequiredViewAsType(source, R.id.viewPager_sj, "field 'viewPager_sj'", ViewPager.class);
    target.tv_ole_tab = Utils.findRequiredViewAsType(source, R.id.tv_ole_tab, "field 'tv_ole_tab'", TextView.class);
    target.tv_merchant_tab = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tab, "field 'tv_merchant_tab'", TextView.class);
    target.ll_ole = Utils.findRequiredViewAsType(source, R.id.ll_ole, "field 'll_ole'", LinearLayout.class);
    target.ll_sj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'll_sj'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrder_pagerSlideTab = null;
    target.mViewPager = null;
    target.myOrder_pagerSlideTab_sj = null;
    target.viewPager_sj = null;
    target.tv_ole_tab = null;
    target.tv_merchant_tab = null;
    target.ll_ole = null;
    target.ll_sj = null;
    target.search_et = null;
    target.tx_cart_num = null;
  }
}
