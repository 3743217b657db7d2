/*
 * Connects ExperienceListActivity's list, history row and refresh layout to views looked up by id,
 * and clears all three in unbind. The one-argument constructor searches the activity window's
 * decor view, so it needs the content view to be set already. unbind works once, and a second call
 * throws IllegalStateException.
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

public class ExperienceListActivity_ViewBinding implements Unbinder {
  private ExperienceListActivity target;

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target, View source) {
    this.target = target;

    // Required lookups stop with an error naming the field if the layout lacks the id or the view
    // has another type.
    target.ry_exp_list = Utils.findRequiredViewAsType(source, R.id.ry_exp_list, "field 'ry_exp_list'", RecyclerView.class);
    target.rl_exp_history = Utils.findRequiredViewAsType(source, R.id.rl_exp_history, "field 'rl_exp_history'", RelativeLayout.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above detect a repeated
    // unbind.
    this.target = null;

    // The three fields are nulled so the activity no longer refers to its views after unbinding.
    target.ry_exp_list = null;
    target.rl_exp_history = null;
    target.pullToRefresher = null;
  }
}
