/*
 * Connects MyWishListFragment's refresh layout, wish list, empty-state layout and state button to
 * the views with matching ids. Each view must exist and have the stated type. unbind detaches from
 * the fragment and sets the four fields to null, and calling it a second time throws.
 * ButterKnife.bind in the fragment's onCreateView creates this binding.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyWishListFragment_ViewBinding implements Unbinder {
  private MyWishListFragment target;

  @UiThread
  public MyWishListFragment_ViewBinding(MyWishListFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", PullToRefreshLayout.class);
    target.rl_wish_list = Utils.findRequiredViewAsType(source, R.id.rl_wish_list, "field 'rl_wish_list'", RecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.bt_wish_state = Utils.findRequiredViewAsType(source, R.id.bt_wish_state, "field 'bt_wish_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListFragment target = this.target;
    // target is cleared before the fields are, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rl_wish_list = null;
    target.rl_empty_layout = null;
    target.bt_wish_state = null;
  }
}
