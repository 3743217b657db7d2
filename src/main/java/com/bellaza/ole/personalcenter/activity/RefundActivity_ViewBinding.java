/*
 * Finds the refresh layout and the list in the activity's view tree and assigns them to its
 * fields. unbind clears both fields again, and a second call throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searching from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // Throwing here stops a repeated unbind from running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
