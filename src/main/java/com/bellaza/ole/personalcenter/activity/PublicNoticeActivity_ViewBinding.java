/*
 * Binds the notice activity's pull-to-refresh layout and list view by id, and fails if either is
 * missing or has the wrong type. The one-argument constructor looks both views up under the
 * window's decor view. unbind sets both fields and the stored target to null, and throws
 * IllegalStateException if it is called again.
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

public class PublicNoticeActivity_ViewBinding implements Unbinder {
  private PublicNoticeActivity target;

  @UiThread
  public PublicNoticeActivity_ViewBinding(PublicNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicNoticeActivity_ViewBinding(PublicNoticeActivity target, View source) {
    this.target = target;

    target.logistics_helper_list_layout = Utils.findRequiredViewAsType(source, R.id.logistics_helper_list_layout, "field 'logistics_helper_list_layout'", PullToRefreshLayout.class);
    target.logistics_helper_list = Utils.findRequiredViewAsType(source, R.id.logistics_helper_list, "field 'logistics_helper_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logistics_helper_list_layout = null;
    target.logistics_helper_list = null;
  }
}
