/*
 * Connects the eight views of the video-detail tab holder to its fields: the two tab labels, the
 * web-view container and web view, the comment container, comment list and empty state, and the
 * goods link. Each view is looked up by id and cast to the field's type when the binding is
 * constructed. `unbind` clears every field and may run only once per binding.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class MemberVideoDetailTabAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MemberVideoDetailTabAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberVideoDetailTabAdapterDelegate$ViewHolder_ViewBinding(
      MemberVideoDetailTabAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one, so the layout must contain every id with a compatible view
    // type.
    target.tvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    target.tvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    target.ll_web_view = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'll_web_view'", LinearLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", BaseWebView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tx_goods = Utils.findRequiredViewAsType(source, R.id.tx_goods, "field 'tx_goods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVideoDetailTabAdapterDelegate.ViewHolder target = this.target;
    // Calling `unbind` again after a successful call fails here, because the target reference was
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.ll_web_view = null;
    target.web_view = null;
    target.ll_content = null;
    target.recycler_content = null;
    target.rl_empty = null;
    target.tx_goods = null;
  }
}
