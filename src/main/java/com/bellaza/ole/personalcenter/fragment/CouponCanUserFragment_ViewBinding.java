/*
 * Binds the six views that CouponCanUserFragment marks with @BindView to its fields, and nulls
 * them on unbind. ButterKnife.bind in the fragment creates this object with the inflated root, and
 * the fragment keeps it as its Unbinder until onDestroyView.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CouponCanUserFragment_ViewBinding implements Unbinder {
  private CouponCanUserFragment target;

  @UiThread
  public CouponCanUserFragment_ViewBinding(CouponCanUserFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time instead of later.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", NestedScrollView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.bt_exchange = Utils.findRequiredViewAsType(source, R.id.bt_exchange, "field 'bt_exchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCanUserFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_layout = null;
    target.recycler = null;
    target.rl_empty = null;
    target.ll_search = null;
    target.edit_search = null;
    target.bt_exchange = null;
  }
}
