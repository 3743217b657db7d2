package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * Looks up each of CouponGivingActivity's four view fields by id in a source view and assigns it,
 * failing with the field's name if the view is absent or of the wrong type. unbind clears them
 * again.
 */
public class CouponGivingActivity_ViewBinding implements Unbinder {
  private CouponGivingActivity target;

  @UiThread
  public CouponGivingActivity_ViewBinding(CouponGivingActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponGivingActivity_ViewBinding(CouponGivingActivity target, View source) {
    this.target = target;

    // Each type given here must match the view declared under that id in the layout.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", NestedScrollView.class);
    target.bt_give = Utils.findRequiredViewAsType(source, R.id.bt_give, "field 'bt_give'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGivingActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_layout = null;
    target.recycler = null;
    target.rl_empty = null;
    target.bt_give = null;
  }
}
