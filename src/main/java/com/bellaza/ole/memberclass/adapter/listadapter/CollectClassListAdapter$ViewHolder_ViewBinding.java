/*
 * Fills a CollectClassListAdapter.ViewHolder's poster, text labels and banner container from its
 * inflated row view, and clears them on unbind. The holder's constructor triggers this through
 * ButterKnife.bind, so every bound field is set before onBindViewHolder resizes or fills the
 * views.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CollectClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectClassListAdapter.ViewHolder target;

  @UiThread
  public CollectClassListAdapter$ViewHolder_ViewBinding(CollectClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is of another
    // type. That includes rl_banner_container, which must be a RelativeLayout.
    target.ivClassPoster = Utils.findRequiredViewAsType(source, R.id.iv_class_poster, "field 'ivClassPoster'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.rlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlBannerContainer'", RelativeLayout.class);
    target.tvApplyCost = Utils.findRequiredViewAsType(source, R.id.tv_apply_cost, "field 'tvApplyCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectClassListAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all six fields releases the holder's references to the row's views.
    target.ivClassPoster = null;
    target.tvDesc = null;
    target.tvVipLevel = null;
    target.tvApplyTime = null;
    target.rlBannerContainer = null;
    target.tvApplyCost = null;
  }
}
