/*
 * Links PointClassfiyFragment's two bound fields to the refresh layout and RecyclerView in its
 * inflated view, and nulls them again on unbind. One instance serves one fragment, from
 * ButterKnife.bind until unbind.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PointClassfiyFragment_ViewBinding implements Unbinder {
  private PointClassfiyFragment target;

  @UiThread
  public PointClassfiyFragment_ViewBinding(PointClassfiyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.point_refreshLayout = Utils.findRequiredViewAsType(source, R.id.point_refreshLayout, "field 'point_refreshLayout'", PullToRefreshLayout.class);
    target.point_item_list = Utils.findRequiredViewAsType(source, R.id.point_item_list, "field 'point_item_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointClassfiyFragment target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point_refreshLayout = null;
    target.point_item_list = null;
  }
}
