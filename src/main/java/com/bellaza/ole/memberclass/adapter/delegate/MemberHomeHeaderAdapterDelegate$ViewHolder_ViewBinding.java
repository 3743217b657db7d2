/*
 * Binds every view field of the member header ViewHolder to its view in the inflated item layout,
 * and clears those fields again on unbind. The constructor looks up each field by resource id
 * through Utils.findRequiredViewAsType, which fails with an error naming the field when a view is
 * missing or has the wrong type. unbind nulls the same fields and the stored target, so the
 * binding is single-use: a second unbind throws. Both the constructor and unbind are marked
 * @UiThread or sit on view objects, so they belong on the main thread.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberHomeHeaderAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays non-null from construction until the first
   * unbind, and null afterwards is how a repeated unbind is detected.
   */
  private MemberHomeHeaderAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberHomeHeaderAdapterDelegate$ViewHolder_ViewBinding(
      MemberHomeHeaderAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // The quoted string is only used in the failure message, so a layout without this id or with a
    // different widget type reports which holder field could not be bound.
    target.ivMemberHeader = Utils.findRequiredViewAsType(source, R.id.iv_member_header, "field 'ivMemberHeader'", ImageView.class);
    target.btnMemberEquities = Utils.findRequiredViewAsType(source, R.id.btn_member_equities, "field 'btnMemberEquities'", Button.class);
    target.btnIntegralDetail = Utils.findRequiredViewAsType(source, R.id.btn_integral_detail, "field 'btnIntegralDetail'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.btnMemberBusinessCard = Utils.findRequiredViewAsType(source, R.id.btn_member_business_card, "field 'btnMemberBusinessCard'", Button.class);
    target.llIntegralStore = Utils.findRequiredViewAsType(source, R.id.ll_integral_store, "field 'llIntegralStore'", LinearLayout.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    target.llMemberEnjoy = Utils.findRequiredViewAsType(source, R.id.ll_member_enjoy, "field 'llMemberEnjoy'", LinearLayout.class);
    target.llUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'llUnLogin'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llMemberLogin = Utils.findRequiredViewAsType(source, R.id.ll_member_login, "field 'llMemberLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnBindCard = Utils.findRequiredViewAsType(source, R.id.btn_bind_card, "field 'btnBindCard'", Button.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.ivCurrentMemberLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_current_member_level_icon, "field 'ivCurrentMemberLevelIcon'", ImageView.class);
    target.ivNextMemberLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_next_member_level_icon, "field 'ivNextMemberLevelIcon'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvGrowth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberNameLogin = Utils.findRequiredViewAsType(source, R.id.tv_member_name_login, "field 'tvMemberNameLogin'", TextView.class);
    target.ivNavThree = Utils.findRequiredViewAsType(source, R.id.iv_nav_three, "field 'ivNavThree'", ImageView.class);
    target.ivNavTwo = Utils.findRequiredViewAsType(source, R.id.iv_nav_two, "field 'ivNavTwo'", ImageView.class);
    target.ivNavOne = Utils.findRequiredViewAsType(source, R.id.iv_nav_one, "field 'ivNavOne'", ImageView.class);
    target.tvNavTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_nav_title_three, "field 'tvNavTitleThree'", TextView.class);
    target.tvNavTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_nav_title_two, "field 'tvNavTitleTwo'", TextView.class);
    target.tvNavTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_nav_title_one, "field 'tvNavTitleOne'", TextView.class);
    // The progress bar is bound like the other views, so the bind code can set its max and
    // progress once it knows the member's growth values.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llTotalIntegralAmount = Utils.findRequiredViewAsType(source, R.id.ll_total_integral_amount, "field 'llTotalIntegralAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view field is touched,
    // so a second call sees null and throws instead of repeating the work.
    MemberHomeHeaderAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the holder no longer keeps references to
    // views of a layout that is being discarded.
    target.ivMemberHeader = null;
    target.btnMemberEquities = null;
    target.btnIntegralDetail = null;
    target.btnSign = null;
    target.btnMemberBusinessCard = null;
    target.llIntegralStore = null;
    target.llMyClass = null;
    target.llMemberEnjoy = null;
    target.llUnLogin = null;
    target.llLogin = null;
    target.llMemberLogin = null;
    target.btnLogin = null;
    target.btnBindCard = null;
    target.ivVipLevel = null;
    target.ivCurrentMemberLevelIcon = null;
    target.ivNextMemberLevelIcon = null;
    target.ivHeader = null;
    target.tvGrowth = null;
    target.tvIntegralAmount = null;
    target.tvMemberName = null;
    target.tvMemberNameLogin = null;
    target.ivNavThree = null;
    target.ivNavTwo = null;
    target.ivNavOne = null;
    target.tvNavTitleThree = null;
    target.tvNavTitleTwo = null;
    target.tvNavTitleOne = null;
    target.progressBar = null;
    target.llTotalIntegralAmount = null;
  }
}
