/*
 * Binds a category fragment's pull-to-refresh wrapper, banner image, two recycler lists and a
 * recommendation row to its fields, then clears them in unbind.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MarketCommonItemFragment_ViewBinding implements Unbinder {
  private MarketCommonItemFragment target;

  @UiThread
  public MarketCommonItemFragment_ViewBinding(MarketCommonItemFragment target, View source) {
    this.target = target;

    // common_item_layout is read from id fragment_market_common_item_layout. A missing id or a
    // wrong class throws IllegalStateException naming the field.
    target.common_item_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_common_item_layout, "field 'common_item_layout'", PullToRefreshLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.listviewChildClassify = Utils.findRequiredViewAsType(source, R.id.listview_child_classify, "field 'listviewChildClassify'", RecyclerView.class);
    target.floorList = Utils.findRequiredViewAsType(source, R.id.floor_list, "field 'floorList'", RecyclerView.class);
    target.llHotRecommend = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend, "field 'llHotRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCommonItemFragment target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until it is bound again.
    target.common_item_layout = null;
    target.ivBanner = null;
    target.listviewChildClassify = null;
    target.floorList = null;
    target.llHotRecommend = null;
  }
}
