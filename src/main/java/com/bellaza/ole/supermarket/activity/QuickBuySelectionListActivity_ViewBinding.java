/*
 * Binds the activity's refresh layout and RecyclerView fields to views found by id, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. unbind may
 * run only once, because a second call finds target null and throws.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class QuickBuySelectionListActivity_ViewBinding implements Unbinder {
  private QuickBuySelectionListActivity target;

  @UiThread
  public QuickBuySelectionListActivity_ViewBinding(QuickBuySelectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickBuySelectionListActivity_ViewBinding(QuickBuySelectionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuySelectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listview = null;
  }
}
