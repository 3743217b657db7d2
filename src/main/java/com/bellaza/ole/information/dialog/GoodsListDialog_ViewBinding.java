/*
 * Connects GoodsListDialog to its inflated layout: it looks up the recycler view and the add-all
 * button, fails if either is missing, and routes button clicks to onViewClicked; unbind reverses
 * this.
 */
package com.bellaza.ole.information.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class GoodsListDialog_ViewBinding implements Unbinder {
  private GoodsListDialog target;

  private View tvAddAllView;

  @UiThread
  public GoodsListDialog_ViewBinding(final GoodsListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_all, "method 'onViewClicked'");
    tvAddAllView = view;
    // The debouncing listener ignores repeat clicks until the next frame, so a quick double tap
    // sends the add-all requests only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvAddAllView.setOnClickListener(null);
    tvAddAllView = null;
  }
}
