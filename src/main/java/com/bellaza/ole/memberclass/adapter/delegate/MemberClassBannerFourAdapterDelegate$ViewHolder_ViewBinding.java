/*
 * Connects the three view fields of the review-banner ViewHolder to views found by resource id and
 * type, and clears them in unbind. unbind works once: it throws IllegalStateException when target
 * is already null, and after the first call the holder no longer references the views.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class MemberClassBannerFourAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MemberClassBannerFourAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberClassBannerFourAdapterDelegate$ViewHolder_ViewBinding(
      MemberClassBannerFourAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field text when the id is missing or the view has a
    // different type.
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassBannerFourAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hw_layout = null;
    target.rlTitle = null;
    target.tvTitle = null;
  }
}
