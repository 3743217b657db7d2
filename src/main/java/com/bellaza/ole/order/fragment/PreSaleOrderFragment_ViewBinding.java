/*
 * Finds three required views in a root view, an empty-state ImageView, a PullToRefreshLayout and a
 * RecyclerView, and stores them in a PreSaleOrderFragment's fields. unbind nulls them again and
 * may run only once per binding.
 */
package com.bellaza.ole.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * description: 预售订单页面
 */
public class PreSaleOrderFragment_ViewBinding implements Unbinder {
  private PreSaleOrderFragment target;

  @UiThread
  public PreSaleOrderFragment_ViewBinding(PreSaleOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there has a different class,
    // so a layout without these ids fails here.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.myOrder_refreshLayout = Utils.findRequiredViewAsType(source, R.id.myOrder_refreshLayout, "field 'myOrder_refreshLayout'", PullToRefreshLayout.class);
    target.myOrder_listView = Utils.findRequiredViewAsType(source, R.id.myOrder_listView, "field 'myOrder_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaleOrderFragment target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so a repeat
    // call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.myOrder_refreshLayout = null;
    target.myOrder_listView = null;
  }
}
