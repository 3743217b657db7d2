/*
 * Connects the three fields of the horizontal-recommendation view holder to the views in its
 * inflated item layout through ButterKnife, and clears them again later. The constructor looks up
 * each view by id and casts it to the field's type, and unbind undoes this exactly once.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeGoodCommondThreeAdapter$GoodCommendThreeViewHolder_ViewBinding implements Unbinder {
  private HomeGoodCommondThreeAdapter.GoodCommendThreeViewHolder target;

  @UiThread
  public HomeGoodCommondThreeAdapter$GoodCommendThreeViewHolder_ViewBinding(HomeGoodCommondThreeAdapter.GoodCommendThreeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the layout has no view with
    // this id, or when that view is of another type, so a layout that lacks any of the three views
    // fails here at holder creation.
    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodCommondThreeAdapter.GoodCommendThreeViewHolder target = this.target;
    // The target reference doubles as a guard: once cleared, a second unbind throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hwtj_title = null;
    target.recycler = null;
    target.rl_tite = null;
  }
}
