/*
 * Fills the activity's three bound view fields by id from a source view, by default the window's
 * decor view. Each lookup goes through findRequiredViewAsType with a field description for error
 * messages, and unbind sets those fields back to null.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TrialAndEvaListActivity_ViewBinding implements Unbinder {
  private TrialAndEvaListActivity target;

  @UiThread
  public TrialAndEvaListActivity_ViewBinding(TrialAndEvaListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialAndEvaListActivity_ViewBinding(TrialAndEvaListActivity target, View source) {
    this.target = target;

    target.ry_trial_list = Utils.findRequiredViewAsType(source, R.id.ry_trial_list, "field 'ry_trial_list'", RecyclerView.class);
    target.rl_trial_history = Utils.findRequiredViewAsType(source, R.id.rl_trial_history, "field 'rl_trial_history'", RelativeLayout.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TrialAndEvaListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds on to the activity.
    this.target = null;

    target.ry_trial_list = null;
    target.rl_trial_history = null;
    target.pullToRefresher = null;
  }
}
