/*
 * ButterKnife view binder for HistoryAfterSaleFragment: the constructor looks up the refresh
 * layout and the list view by id in source and assigns them to the fragment's fields, failing when
 * either view is missing or of the wrong type. unbind nulls those fields and the target reference.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class HistoryAfterSaleFragment_ViewBinding implements Unbinder {
  private HistoryAfterSaleFragment target;

  @UiThread
  public HistoryAfterSaleFragment_ViewBinding(HistoryAfterSaleFragment target, View source) {
    this.target = target;

    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAfterSaleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
