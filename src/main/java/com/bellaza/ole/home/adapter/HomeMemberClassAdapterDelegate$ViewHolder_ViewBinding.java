/*
 * Wires the views of a member-class row holder and later releases them, so the holder's fields are
 * set together and cleared together. The constructor looks up five required child views under the
 * given root and stores each in the matching holder field. unbind detaches the holder and nulls
 * those same fields, and it may run only once per binding.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeMemberClassAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomeMemberClassAdapterDelegate.ViewHolder target;

  @UiThread
  public HomeMemberClassAdapterDelegate$ViewHolder_ViewBinding(
      HomeMemberClassAdapterDelegate.ViewHolder target, View source) {
    // The holder is kept so unbind can reach it later; a null target is how unbind knows the
    // bindings were already cleared.
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or the view has
    // another type.
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyActivity = Utils.findRequiredViewAsType(source, R.id.ll_empty_activity, "field 'llEmptyActivity'", LinearLayout.class);
    target.rlActivityBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_activity_banner_container, "field 'rlActivityBannerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberClassAdapterDelegate.ViewHolder target = this.target;
    // A second unbind call lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so even a partly finished clear counts
    // as done.
    this.target = null;

    target.hw_layout = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llEmptyActivity = null;
    target.rlActivityBannerContainer = null;
  }
}
