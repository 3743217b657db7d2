/*
 * Binds the fragment's refresh layout and list fields to views looked up by id in the inflated
 * layout, and clears them on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind may run only once, because it nulls target and a second call then throws
 * IllegalStateException.
 */
package com.bellaza.ole.preSale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CrvPreSaleAfterSaleFragment_ViewBinding implements Unbinder {
  private CrvPreSaleAfterSaleFragment target;

  @UiThread
  public CrvPreSaleAfterSaleFragment_ViewBinding(CrvPreSaleAfterSaleFragment target, View source) {
    this.target = target;

    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleAfterSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
