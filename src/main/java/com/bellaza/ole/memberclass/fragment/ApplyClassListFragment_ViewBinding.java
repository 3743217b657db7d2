/*
 * Finds the fragment's five annotated views in the inflated root, assigns them to its fields, and
 * nulls them again on unbind. Each lookup is required, so a layout missing any of the ids fails at
 * bind time. A binding can be unbound only once.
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

public class ApplyClassListFragment_ViewBinding implements Unbinder {
  private ApplyClassListFragment target;

  @UiThread
  public ApplyClassListFragment_ViewBinding(ApplyClassListFragment target, View source) {
    this.target = target;

    // These two fields are plain View, so no type check is needed; the other three lookups also
    // check the view's class.
    target.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.txEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'txEmptyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyClassListFragment target = this.target;
    // A second unbind throws, and nulling target first drops the binding's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmpty = null;
    target.rlContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.txEmptyTitle = null;
  }
}
