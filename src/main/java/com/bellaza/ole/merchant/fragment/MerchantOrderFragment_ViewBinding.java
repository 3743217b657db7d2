/*
 * Binds the empty-state image, the pull-to-refresh layout and the order list from the fragment's
 * layout onto its fields, and clears them on unbind. ButterKnife's findRequiredViewAsType fails if
 * an id is missing or has the wrong type. unbind throws if called twice, which is why the fragment
 * nulls its unbinder.
 */
package com.bellaza.ole.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MerchantOrderFragment_ViewBinding implements Unbinder {
  private MerchantOrderFragment target;

  @UiThread
  public MerchantOrderFragment_ViewBinding(MerchantOrderFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.myOrder_refreshLayout = Utils.findRequiredViewAsType(source, R.id.myOrder_refreshLayout, "field 'myOrder_refreshLayout'", PullToRefreshLayout.class);
    target.myOrder_listView = Utils.findRequiredViewAsType(source, R.id.myOrder_listView, "field 'myOrder_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.myOrder_refreshLayout = null;
    target.myOrder_listView = null;
  }
}
