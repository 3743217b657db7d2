/*
 * Connects EvaluationListActivity's two bound view fields to views looked up by id, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view.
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

public class EvaluationListActivity_ViewBinding implements Unbinder {
  private EvaluationListActivity target;

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without these ids, or with views of another type, fails
    // here instead of leaving a null field.
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
    target.ry_eva_list = Utils.findRequiredViewAsType(source, R.id.ry_eva_list, "field 'ry_eva_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.pullToRefresher = null;
    target.ry_eva_list = null;
  }
}
