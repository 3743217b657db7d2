/*
 * Connects MyCustomerServerFragment's two @BindView fields to views in its inflated layout. The
 * constructor looks up each view by id as the required type and assigns it onto the fragment, and
 * unbind sets both fields back to null. ButterKnife.bind in onCreateView creates this object and
 * returns it as the fragment's unbinder.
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

public class MyCustomerServerFragment_ViewBinding implements Unbinder {
  private MyCustomerServerFragment target;

  @UiThread
  public MyCustomerServerFragment_ViewBinding(MyCustomerServerFragment target, View source) {
    this.target = target;

    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServerFragment target = this.target;
    // A second unbind throws here, which is why the fragment sets its unbinder to null after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
