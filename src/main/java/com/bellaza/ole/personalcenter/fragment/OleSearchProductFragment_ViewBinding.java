/*
 * Binds eighteen views of OleSearchProductFragment to its fields and nulls each of them on unbind.
 * The views include the total, xl and price rows with their text, tag views and price-state image,
 * the no_product_tip scroll view, the product list layouts, and the hot-search and recommend
 * sections. Fragment code must not touch any of these fields after unbind.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.home.view.ListViewForScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * 商品搜索词页面
 *
 */

public class OleSearchProductFragment_ViewBinding implements Unbinder {
  private OleSearchProductFragment target;

  /**
   * Each lookup is required and type-checked, so a missing id or a view of a different class makes
   * construction throw.
   */
  @UiThread
  public OleSearchProductFragment_ViewBinding(OleSearchProductFragment target, View source) {
    this.target = target;

    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.no_product_tip = Utils.findRequiredViewAsType(source, R.id.no_product_tip, "field 'no_product_tip'", ScrollView.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.tx_total = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tx_total'", TextView.class);
    // The three tag views are bound as plain View through findRequiredView, so any view class is
    // accepted for them.
    target.v_total_tag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'v_total_tag'");
    target.ll_xl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'll_xl'", LinearLayout.class);
    target.tx_xl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'tx_xl'", TextView.class);
    target.v_xl_tag = Utils.findRequiredView(source, R.id.v_xl_tag, "field 'v_xl_tag'");
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.im_price_state = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'im_price_state'", ImageView.class);
    target.v_price_tag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'v_price_tag'");
    // productListRecycleView is bound as a PullToRefreshLayout and recyclerView as a RecyclerView,
    // and the layout must match these types.
    target.productListRecycleView = Utils.findRequiredViewAsType(source, R.id.productListRecycleView, "field 'productListRecycleView'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHotRecommend = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend, "field 'llHotRecommend'", LinearLayout.class);
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlexboxLayout.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OleSearchProductFragment target = this.target;
    // After the null check target is cleared, so unbind succeeds once and every later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_date = null;
    target.no_product_tip = null;
    target.ll_total = null;
    target.tx_total = null;
    target.v_total_tag = null;
    target.ll_xl = null;
    target.tx_xl = null;
    target.v_xl_tag = null;
    target.rl_price = null;
    target.ll_price = null;
    target.tx_price = null;
    target.im_price_state = null;
    target.v_price_tag = null;
    target.productListRecycleView = null;
    target.recyclerView = null;
    target.llHotRecommend = null;
    target.flHotSearch = null;
    target.lvRecommend = null;
  }
}
