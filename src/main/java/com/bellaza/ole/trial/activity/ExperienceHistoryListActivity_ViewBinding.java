/*
 * Connects ExperienceHistoryListActivity's list and refresh-layout fields to views looked up by
 * id, and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view, and unbind throws if it is called a second time.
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

public class ExperienceHistoryListActivity_ViewBinding implements Unbinder {
  private ExperienceHistoryListActivity target;

  @UiThread
  public ExperienceHistoryListActivity_ViewBinding(ExperienceHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceHistoryListActivity_ViewBinding(ExperienceHistoryListActivity target,
      View source) {
    this.target = target;

    // Required lookups fail when the id is absent or has another view type, so a layout change
    // shows up at bind time.
    target.ry_exp_list = Utils.findRequiredViewAsType(source, R.id.ry_exp_list, "field 'ry_exp_list'", RecyclerView.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, so a repeated unbind is caught
    // by the check above.
    this.target = null;

    target.ry_exp_list = null;
    target.pullToRefresher = null;
  }
}
