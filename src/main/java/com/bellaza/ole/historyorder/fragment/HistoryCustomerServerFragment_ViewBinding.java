/*
 * Connects HistoryCustomerServerFragment's two bound fields to the views with ids
 * refund_refreshLayout and refund_listView under the given root view, and clears them again. The
 * constructor looks each view up by id, cast to the field's type, and fails at once if one is
 * absent. unbind sets both fields to null and may be called only once.
 */
package com.bellaza.ole.historyorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class HistoryCustomerServerFragment_ViewBinding implements Unbinder {
  private HistoryCustomerServerFragment target;

  @UiThread
  public HistoryCustomerServerFragment_ViewBinding(HistoryCustomerServerFragment target,
      View source) {
    this.target = target;

    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCustomerServerFragment target = this.target;
    // A second unbind throws here, which is why the fragment sets its Unbinder to null after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
