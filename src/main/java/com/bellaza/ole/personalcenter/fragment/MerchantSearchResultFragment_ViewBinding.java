/*
 * ButterKnife view binding for MerchantSearchResultFragment. The constructor copies the four
 * annotated views into the fragment, and unbind() sets them back to null.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MerchantSearchResultFragment_ViewBinding implements Unbinder {
  private MerchantSearchResultFragment target;

  @UiThread
  public MerchantSearchResultFragment_ViewBinding(MerchantSearchResultFragment target,
      View source) {
    this.target = target;

    // If any id is missing or has the wrong class, this throws and names the field in the message.
    // The empty-state view is not bound here because the fragment looks it up itself.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.ll_refreshLayout = Utils.findRequiredViewAsType(source, R.id.ll_refreshLayout, "field 'll_refreshLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSearchResultFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.recycler_recommend = null;
    target.refreshLayout = null;
    target.ll_refreshLayout = null;
  }
}
