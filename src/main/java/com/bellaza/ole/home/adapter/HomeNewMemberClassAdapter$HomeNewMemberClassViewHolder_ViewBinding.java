/*
 * Connects the eight annotated fields of a HomeNewMemberClassViewHolder to views found by id in
 * the member-class floor layout, and clears them on unbind. Several field names differ from their
 * ids; for example, tvTitle comes from tv_title and recyclerView from recycler_view. Renaming a
 * field or an id therefore means updating this mapping.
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

public class HomeNewMemberClassAdapter$HomeNewMemberClassViewHolder_ViewBinding implements Unbinder {

  /**
   * The bound holder. The first unbind sets it to null, so a second call throws.
   */
  private HomeNewMemberClassAdapter.HomeNewMemberClassViewHolder target;

  @UiThread
  public HomeNewMemberClassAdapter$HomeNewMemberClassViewHolder_ViewBinding(
      HomeNewMemberClassAdapter.HomeNewMemberClassViewHolder target, View source) {
    this.target = target;

    // hw_layout must be an MZBannerView3 and content a LinearLayout. Any missing id or mismatched
    // class makes the lookup throw when the holder is created.
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyActivity = Utils.findRequiredViewAsType(source, R.id.ll_empty_activity, "field 'llEmptyActivity'", LinearLayout.class);
    target.rlActivityBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_activity_banner_container, "field 'rlActivityBannerContainer'", RelativeLayout.class);
    target.memberClassLayout = Utils.findRequiredViewAsType(source, R.id.member_class_layout, "field 'memberClassLayout'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewMemberClassAdapter.HomeNewMemberClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails fast instead of silently clearing
    // again.
    this.target = null;

    target.hw_layout = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llEmptyActivity = null;
    target.rlActivityBannerContainer = null;
    target.memberClassLayout = null;
    target.rl_title = null;
    target.content = null;
  }
}
