/*
 * Binds the product grid, the pull-to-refresh container and the empty message of the favourites
 * fragment from its inflated layout. It throws if a view is missing or has another type, and it
 * nulls those fields again on unbind.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class WishsCollectionFragment_ViewBinding implements Unbinder {
	private WishsCollectionFragment target;

	@UiThread
	public WishsCollectionFragment_ViewBinding(WishsCollectionFragment target, View source) {
		this.target = target;

		target.recycler_product = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recycler_product'", RecyclerView.class);
		target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", PullToRefreshLayout.class);
		target.tx_empty_title = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'tx_empty_title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WishsCollectionFragment target = this.target;
		// Target is cleared first, so a second call throws instead of running the clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycler_product = null;
		target.pull_to_refresh = null;
		target.tx_empty_title = null;
	}
}
