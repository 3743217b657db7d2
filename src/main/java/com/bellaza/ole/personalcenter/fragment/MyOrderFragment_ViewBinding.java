/*
 * Connects MyOrderFragment's empty-state image, pull-to-refresh layout and order list to the views
 * with ids iv_empty, myOrder_refreshLayout and myOrder_listView. Each view must exist and have the
 * stated type. unbind releases the fragment and sets those three fields to null, and it may run
 * only once.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.myOrder_refreshLayout = Utils.findRequiredViewAsType(source, R.id.myOrder_refreshLayout, "field 'myOrder_refreshLayout'", PullToRefreshLayout.class);
    target.myOrder_listView = Utils.findRequiredViewAsType(source, R.id.myOrder_listView, "field 'myOrder_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // target is cleared before the fields, so any later call fails at this check instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.myOrder_refreshLayout = null;
    target.myOrder_listView = null;
  }
}
