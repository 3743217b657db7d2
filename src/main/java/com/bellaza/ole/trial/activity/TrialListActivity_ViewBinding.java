/*
 * Binds the two views of TrialListActivity, its RecyclerView and its pull-to-refresh layout, to
 * the activity's fields by resource id, and clears both fields again on unbind.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TrialListActivity_ViewBinding implements Unbinder {
  private TrialListActivity target;

  @UiThread
  public TrialListActivity_ViewBinding(TrialListActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialListActivity_ViewBinding(TrialListActivity target, View source) {
    this.target = target;

    target.trial_list = Utils.findRequiredViewAsType(source, R.id.trial_list, "field 'trial_list'", RecyclerView.class);
    target.trial_list_refreshLayout = Utils.findRequiredViewAsType(source, R.id.trial_list_refreshLayout, "field 'trial_list_refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialListActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trial_list = null;
    target.trial_list_refreshLayout = null;
  }
}
