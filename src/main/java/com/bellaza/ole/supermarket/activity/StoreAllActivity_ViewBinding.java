/*
 * Looks up the refresh layout and the recycler view in a StoreAllActivity's view tree, assigns
 * them to its bound fields, and clears them on unbind.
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

public class StoreAllActivity_ViewBinding implements Unbinder {
  private StoreAllActivity target;

  /**
   * Without an explicit root, the views are searched from the activity window's decor view.
   */
  @UiThread
  public StoreAllActivity_ViewBinding(StoreAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAllActivity_ViewBinding(StoreAllActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullToRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list, "field 'listview'", RecyclerView.class);
  }

  /**
   * Works only once; a second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.listview = null;
  }
}
