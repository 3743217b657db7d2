/*
 * Connects MerchantAfterSaleFragment to the pull-to-refresh layout and RecyclerView inside its
 * inflated view, and clears both references on unbind. The fragment stores the Unbinder returned
 * by ButterKnife.bind and calls unbind from onDestroyView. A second unbind throws because target
 * is already null.
 */
package com.bellaza.ole.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MerchantAfterSaleFragment_ViewBinding implements Unbinder {
  private MerchantAfterSaleFragment target;

  @UiThread
  public MerchantAfterSaleFragment_ViewBinding(MerchantAfterSaleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source.
    target.refund_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_refreshLayout, "field 'refund_refreshLayout'", PullToRefreshLayout.class);
    target.refund_listView = Utils.findRequiredViewAsType(source, R.id.refund_listView, "field 'refund_listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAfterSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_refreshLayout = null;
    target.refund_listView = null;
  }
}
