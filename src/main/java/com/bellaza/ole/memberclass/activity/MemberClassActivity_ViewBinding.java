/*
 * Links MemberClassActivity's annotated view fields to views found under a root view, and forwards
 * taps on the title area to onViewClicked. unbind clears those fields and the listener; after that
 * this binding cannot be used again.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MemberClassActivity_ViewBinding implements Unbinder {
  private MemberClassActivity target;

  private View llTitleNameView;

  @UiThread
  public MemberClassActivity_ViewBinding(MemberClassActivity target) {
    // Uses the activity's window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassActivity_ViewBinding(final MemberClassActivity target, View source) {
    this.target = target;

    View view;
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.navigationBarRl = Utils.findRequiredViewAsType(source, R.id.navigationbar_rl, "field 'navigationBarRl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
    // The view is kept in a field so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ll_title_name, "method 'onViewClicked'");
    llTitleNameView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.location = null;
    target.navigationBarRl = null;
    target.recyclerView = null;
    target.pullToRefresher = null;

    llTitleNameView.setOnClickListener(null);
    llTitleNameView = null;
  }
}
