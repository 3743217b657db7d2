/*
 * Wires HistoryOrderFragment's three bound fields (the empty-state image, the pull-to-refresh
 * layout and the order list) to views found by id under the given root view, and releases them on
 * unbind. Each lookup fails immediately if the id is missing or the view has a different type.
 */
package com.bellaza.ole.historyorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class HistoryOrderFragment_ViewBinding implements Unbinder {
  private HistoryOrderFragment target;

  @UiThread
  public HistoryOrderFragment_ViewBinding(HistoryOrderFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.myOrder_refreshLayout = Utils.findRequiredViewAsType(source, R.id.myOrder_refreshLayout, "field 'myOrder_refreshLayout'", PullToRefreshLayout.class);
    target.myOrder_listView = Utils.findRequiredViewAsType(source, R.id.myOrder_listView, "field 'myOrder_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderFragment target = this.target;
    // target is cleared before the fields, so any later unbind call hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.myOrder_refreshLayout = null;
    target.myOrder_listView = null;
  }
}
