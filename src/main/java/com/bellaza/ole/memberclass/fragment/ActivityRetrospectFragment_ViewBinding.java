/*
 * Finds the fragment's three annotated views in the inflated root and assigns them to its fields,
 * and clears them again on unbind. Each lookup is required, so a layout that lacks one of the ids
 * fails when binding rather than later. A binding can be unbound only once.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ActivityRetrospectFragment_ViewBinding implements Unbinder {
  private ActivityRetrospectFragment target;

  @UiThread
  public ActivityRetrospectFragment_ViewBinding(ActivityRetrospectFragment target, View source) {
    this.target = target;

    // Besides the lookup, this checks the view's type, and the quoted text names the field in any
    // error.
    target.activityRetrospectRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_retrospect_refresh_layout, "field 'activityRetrospectRefreshLayout'", PullToRefreshLayout.class);
    target.activityRetrospectRecycler = Utils.findRequiredViewAsType(source, R.id.activity_retrospect_recycler, "field 'activityRetrospectRecycler'", RecyclerView.class);
    target.activityRetrospectEmpty = Utils.findRequiredViewAsType(source, R.id.activity_retrospect_empty, "field 'activityRetrospectEmpty'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectFragment target = this.target;
    // Clearing target first makes a second unbind throw, and the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRetrospectRefreshLayout = null;
    target.activityRetrospectRecycler = null;
    target.activityRetrospectEmpty = null;
  }
}
