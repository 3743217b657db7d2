/*
 * Links RefundFragment's refresh layout and RecyclerView fields to views in its inflated layout,
 * and nulls them on unbind. ButterKnife.bind in onCreateView sets it up, and onDestroyView calls
 * unbind on it.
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

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  @UiThread
  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing from the layout or has the wrong type.
    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    // Throws on a second unbind; RefundFragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
