/*
 * Connects the five view fields of the member-class ViewHolder to the views of its item layout,
 * then releases them. The constructor finds each view by resource id in the source view and casts
 * it to the field's type. unbind clears those fields, after which the holder no longer references
 * the views.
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
import com.zhouwei.mzbanner.MZBannerView3;

public class MemberClassAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MemberClassAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberClassAdapterDelegate$ViewHolder_ViewBinding(MemberClassAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field text when the id is missing or the view
    // has another type, so the layout must contain all five ids.
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyActivity = Utils.findRequiredViewAsType(source, R.id.ll_empty_activity, "field 'llEmptyActivity'", LinearLayout.class);
    target.rlActivityBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_activity_banner_container, "field 'rlActivityBannerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassAdapterDelegate.ViewHolder target = this.target;
    // Only the first unbind gets past this check, because it sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hw_layout = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llEmptyActivity = null;
    target.rlActivityBannerContainer = null;
  }
}
