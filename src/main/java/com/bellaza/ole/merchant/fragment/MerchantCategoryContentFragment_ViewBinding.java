/*
 * Binds the fragment's four @BindView fields to views found by id in the inflated layout, and
 * nulls them again on unbind. The constructor fails if a required view is missing or has the wrong
 * type, and each binding can be unbound only once.
 */
package com.bellaza.ole.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MerchantCategoryContentFragment_ViewBinding implements Unbinder {
  private MerchantCategoryContentFragment target;

  @UiThread
  public MerchantCategoryContentFragment_ViewBinding(MerchantCategoryContentFragment target,
      View source) {
    this.target = target;

    target.ry_classify_content_list = Utils.findRequiredViewAsType(source, R.id.ry_classify_content_list, "field 'ry_classify_content_list'", RecyclerView.class);
    target.common_item_layout = Utils.findRequiredViewAsType(source, R.id.common_item_layout, "field 'common_item_layout'", PullToRefreshLayout.class);
    target.rl_select_area = Utils.findRequiredViewAsType(source, R.id.rl_select_area, "field 'rl_select_area'", RelativeLayout.class);
    target.flx_classify = Utils.findRequiredViewAsType(source, R.id.flx_classify, "field 'flx_classify'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCategoryContentFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_classify_content_list = null;
    target.common_item_layout = null;
    target.rl_select_area = null;
    target.flx_classify = null;
  }
}
