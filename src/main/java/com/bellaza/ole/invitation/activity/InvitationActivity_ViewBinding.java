/*
 * Butter Knife binding for InvitationActivity. It finds each of the activity's fourteen @BindView
 * fields in the view tree by id, checks its type and stores it in the activity, then clears them
 * all in unbind(). The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when binding runs. A missing id or a wrong view type
 * makes binding fail at once instead of leaving a null field. unbind() works once; a second call
 * throws because target is already null.
 */
package com.bellaza.ole.invitation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Delegates to the two-argument form with the decor view as the search root, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    // Kept for unbind(), which clears it to mark that the bindings are gone.
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // is not a RelativeLayout.
    target.bt_create_share = Utils.findRequiredViewAsType(source, R.id.bt_create_share, "field 'bt_create_share'", RelativeLayout.class);
    target.bt_save_pic = Utils.findRequiredViewAsType(source, R.id.bt_save_pic, "field 'bt_save_pic'", LinearLayout.class);
    target.bt_share_wx = Utils.findRequiredViewAsType(source, R.id.bt_share_wx, "field 'bt_share_wx'", LinearLayout.class);
    target.bt_share_pyq = Utils.findRequiredViewAsType(source, R.id.bt_share_pyq, "field 'bt_share_pyq'", LinearLayout.class);
    target.bt_share_wb = Utils.findRequiredViewAsType(source, R.id.bt_share_wb, "field 'bt_share_wb'", LinearLayout.class);
    target.bt_share_qq = Utils.findRequiredViewAsType(source, R.id.bt_share_qq, "field 'bt_share_qq'", LinearLayout.class);
    target.ll_mask = Utils.findRequiredViewAsType(source, R.id.ll_mask, "field 'll_mask'", LinearLayout.class);
    target.rl_share_area = Utils.findRequiredViewAsType(source, R.id.rl_share_area, "field 'rl_share_area'", RelativeLayout.class);
    target.im_qr_code = Utils.findRequiredViewAsType(source, R.id.im_qr_code, "field 'im_qr_code'", ImageView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.img_activity_bg = Utils.findRequiredViewAsType(source, R.id.img_activity_bg, "field 'img_activity_bg'", ImageView.class);
    target.rl_activity_bg = Utils.findRequiredViewAsType(source, R.id.rl_activity_bg, "field 'rl_activity_bg'", RelativeLayout.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.img_invitation_bg = Utils.findRequiredViewAsType(source, R.id.img_invitation_bg, "field 'img_invitation_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding references to its views.
    target.bt_create_share = null;
    target.bt_save_pic = null;
    target.bt_share_wx = null;
    target.bt_share_pyq = null;
    target.bt_share_wb = null;
    target.bt_share_qq = null;
    target.ll_mask = null;
    target.rl_share_area = null;
    target.im_qr_code = null;
    target.img_activity = null;
    target.img_activity_bg = null;
    target.rl_activity_bg = null;
    target.ll_cancel = null;
    target.img_invitation_bg = null;
  }
}
