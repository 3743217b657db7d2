/*
 * Binds LiveWarnActivity's pull-to-refresh container and its list view into the activity's fields
 * from a source view. unbind clears both fields. No listeners are attached, and calling unbind a
 * second time throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class LiveWarnActivity_ViewBinding implements Unbinder {
  private LiveWarnActivity target;

  @UiThread
  public LiveWarnActivity_ViewBinding(LiveWarnActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWarnActivity_ViewBinding(LiveWarnActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PullToRefreshLayout.
    target.logistics_helper_list_layout = Utils.findRequiredViewAsType(source, R.id.logistics_helper_list_layout, "field 'logistics_helper_list_layout'", PullToRefreshLayout.class);
    target.logistics_helper_list = Utils.findRequiredViewAsType(source, R.id.logistics_helper_list, "field 'logistics_helper_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logistics_helper_list_layout = null;
    target.logistics_helper_list = null;
  }
}
