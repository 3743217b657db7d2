/*
 * Binds pull_layout, recycler and rl_empty for NewCouponHistoryFragment and nulls them on unbind,
 * which the fragment calls from onDestroyView.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewCouponHistoryFragment_ViewBinding implements Unbinder {
    private NewCouponHistoryFragment target;

    /**
     * Every lookup is required, so the layout must hold all three ids with matching view types or
     * construction throws.
     */
    @UiThread
    public NewCouponHistoryFragment_ViewBinding(NewCouponHistoryFragment target, View source) {
        this.target = target;

        target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCouponHistoryFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_layout = null;
        target.recycler = null;
        target.rl_empty = null;
    }
}
