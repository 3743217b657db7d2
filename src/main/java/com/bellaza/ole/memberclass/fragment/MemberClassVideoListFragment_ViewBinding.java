/*
 * Binds the four view fields of a MemberClassVideoListFragment from a source view and clears them
 * on unbind. The recycler view and pull-to-refresh layout are cast to their declared types.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MemberClassVideoListFragment_ViewBinding implements Unbinder {
  private MemberClassVideoListFragment target;

  @UiThread
  public MemberClassVideoListFragment_ViewBinding(MemberClassVideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from source, or if the
    // view is not of the requested class.
    target.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoListFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmpty = null;
    target.rlContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
