/*
 * Connects the member code activity's view fields to the views in its layout. The constructor
 * looks up each of the ten ids under a root view, checks its type and assigns it to the matching
 * field, and unbind later clears those fields and the stored target.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberCodeActivity_ViewBinding implements Unbinder {
  private MemberCodeActivity target;

  @UiThread
  public MemberCodeActivity_ViewBinding(MemberCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCodeActivity_ViewBinding(MemberCodeActivity target, View source) {
    this.target = target;

    // This field is a plain View, so it uses the lookup without a type check, unlike the others
    // below.
    target.viewDeep = Utils.findRequiredView(source, R.id.view_deep, "field 'viewDeep'");
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivOuterBg = Utils.findRequiredViewAsType(source, R.id.iv_outer_bg, "field 'ivOuterBg'", ImageView.class);
    target.llCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_container, "field 'llCodeContainer'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCodeActivity target = this.target;
    // Makes unbind one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are unbound.
    target.viewDeep = null;
    target.rlCard = null;
    target.rlContent = null;
    target.ivOuterBg = null;
    target.llCodeContainer = null;
    target.ivCode = null;
    target.ivQrCode = null;
    target.tvMemberNo = null;
    target.tvCardNumber = null;
    target.tvLevelDesc = null;
  }
}
