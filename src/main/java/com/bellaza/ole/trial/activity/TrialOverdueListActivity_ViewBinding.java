/*
 * Binds TrialOverdueListActivity's RecyclerView and pull-to-refresh layout to the activity's
 * fields by resource id and sets them to null on unbind; the activity's ButterKnife.bind call in
 * onCreate leads here.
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

public class TrialOverdueListActivity_ViewBinding implements Unbinder {
  private TrialOverdueListActivity target;

  @UiThread
  public TrialOverdueListActivity_ViewBinding(TrialOverdueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialOverdueListActivity_ViewBinding(TrialOverdueListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or names a view of another
    // type, so both fields are set once the constructor returns.
    target.trial_old_list = Utils.findRequiredViewAsType(source, R.id.trial_old_list, "field 'trial_old_list'", RecyclerView.class);
    target.trial_old_list_refreshLayout = Utils.findRequiredViewAsType(source, R.id.trial_old_list_refreshLayout, "field 'trial_old_list_refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialOverdueListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the check above.
    this.target = null;

    target.trial_old_list = null;
    target.trial_old_list_refreshLayout = null;
  }
}
