/*
 * Binds the refresh container and list of the sales return fragment from its inflated layout into
 * that fragment's fields, and clears them again on unbind so the fragment holds no view references
 * afterwards.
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

public class SalesReturnFragment_ViewBinding implements Unbinder {
	private SalesReturnFragment target;

	@UiThread
	public SalesReturnFragment_ViewBinding(SalesReturnFragment target, View source) {
		this.target = target;

		// Butter Knife's required lookup throws if the id is missing from the layout or the view
		// has another type.
		target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
		target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SalesReturnFragment target = this.target;
		// Clearing target before nulling the fields makes a second unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refund_refreshLayout = null;
		target.refund_listView = null;
	}
}
