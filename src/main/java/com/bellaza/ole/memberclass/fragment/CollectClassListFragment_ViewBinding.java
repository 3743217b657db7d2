/*
 * Connects CollectClassListFragment's view fields to the views in its inflated layout and
 * disconnects them again. The constructor looks up each required view by id and assigns it to the
 * fragment, and unbind sets those fields back to null.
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

public class CollectClassListFragment_ViewBinding implements Unbinder {
  private CollectClassListFragment taget;

  @UiThread
  public CollectClassListFragment_ViewBinding(CollectClassListFragment taget, View source) {
    this.taget = taget;
    taget.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    taget.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    taget.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    taget.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    taget.txEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'txEmptyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectClassListFragment target = taget;
    // A second unbind is rejected, because taget is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    taget = null;

    target.commonEmpty = null;
    target.rlContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.txEmptyTitle = null;
  }
}
