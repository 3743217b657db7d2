/*
 * Binds the view fields of an IntegralDetailListFragment to views found by id inside a source
 * view, and clears them again. The constructor fills all five fields, including the refresh layout
 * and the recycler view. unbind sets them back to null and works only once per binding object.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class IntegralDetailListFragment_ViewBinding implements Unbinder {
  private IntegralDetailListFragment target;

  @UiThread
  public IntegralDetailListFragment_ViewBinding(IntegralDetailListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the message names the field in
    // quotes. The AsType variants also cast the view to the given class.
    target.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.txEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'txEmptyTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmpty = null;
    target.rlContent = null;
    target.txEmptyTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
