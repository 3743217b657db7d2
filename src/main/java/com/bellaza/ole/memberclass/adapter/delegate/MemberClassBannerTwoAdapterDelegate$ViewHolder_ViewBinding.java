/*
 * Connects a banner row holder to its layout. The constructor looks up seven views by id in the
 * inflated row and stores them in the holder's fields, and unbind later releases them.
 * Butterknife's findRequiredViewAsType throws if an id is absent or its view has another type, so
 * the row layout must contain all seven. ButterKnife.bind in the holder's constructor creates this
 * binding, and unbind may run only once.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassBannerTwoAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder whose fields get filled. It becomes null once unbind has run, and that null is how
   * a second unbind is detected.
   */
  private MemberClassBannerTwoAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberClassBannerTwoAdapterDelegate$ViewHolder_ViewBinding(MemberClassBannerTwoAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.ivClassPoster = Utils.findRequiredViewAsType(source, R.id.iv_class_poster, "field 'ivClassPoster'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassBannerTwoAdapterDelegate.ViewHolder target = this.target;
    // The field is read into a local and cleared before the views are released, so a repeated
    // unbind fails at this check instead of acting on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassPoster = null;
    target.tvDesc = null;
    target.tvVipLevel = null;
    target.tvApplyTime = null;
    target.rlBanner = null;
    target.tvIntegralAmount = null;
    target.tvTitle = null;
  }
}
