/*
 * Binds the views of the user/profile layout into a NewUserFragment's fields and later clears
 * them. The constructor resolves 28 ids from the root view and assigns each cast view to the
 * fragment. unbind() nulls the same 28 fields and refuses to run twice.
 */
package com.bellaza.ole.home.fragment;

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

public class NewUserFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind(). unbind() relies on that to reject a
   * repeat call.
   */
  private NewUserFragment target;

  /**
   * This must be called on the UI thread with a root view that contains every id below. A missing
   * id or a wrong view type throws IllegalStateException naming the quoted field.
   */
  @UiThread
  public NewUserFragment_ViewBinding(NewUserFragment target, View source) {
    this.target = target;

    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'message_layout'", RelativeLayout.class);
    target.message_show = Utils.findRequiredViewAsType(source, R.id.message_show, "field 'message_show'", ImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.rl_nick = Utils.findRequiredViewAsType(source, R.id.rl_nick, "field 'rl_nick'", RelativeLayout.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", RelativeLayout.class);
    target.card_img = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'card_img'", ImageView.class);
    target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    // The cast class follows the view in the layout, not the name prefix. rl_detil is fetched as a
    // LinearLayout and ll_dd as a RelativeLayout.
    target.rl_detil = Utils.findRequiredViewAsType(source, R.id.rl_detil, "field 'rl_detil'", LinearLayout.class);
    target.ll_qb = Utils.findRequiredViewAsType(source, R.id.ll_qb, "field 'll_qb'", LinearLayout.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.ll_dd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'll_dd'", RelativeLayout.class);
    target.ll_sy = Utils.findRequiredViewAsType(source, R.id.ll_sy, "field 'll_sy'", LinearLayout.class);
    target.ll_lp = Utils.findRequiredViewAsType(source, R.id.ll_lp, "field 'll_lp'", LinearLayout.class);
    target.ll_xysp = Utils.findRequiredViewAsType(source, R.id.ll_xysp, "field 'll_xysp'", LinearLayout.class);
    target.ll_zzfp = Utils.findRequiredViewAsType(source, R.id.ll_zzfp, "field 'll_zzfp'", LinearLayout.class);
    target.ll_smg = Utils.findRequiredViewAsType(source, R.id.ll_smg, "field 'll_smg'", LinearLayout.class);
    target.ll_kf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'll_kf'", LinearLayout.class);
    target.ll_yq = Utils.findRequiredViewAsType(source, R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
    target.ll_kt = Utils.findRequiredViewAsType(source, R.id.ll_kt, "field 'll_kt'", LinearLayout.class);
    target.ll_dzlpk = Utils.findRequiredViewAsType(source, R.id.ll_dzlpk, "field 'll_dzlpk'", LinearLayout.class);
    target.im_flag = Utils.findRequiredViewAsType(source, R.id.im_flag, "field 'im_flag'", ImageView.class);
    target.ll_order_dfk = Utils.findRequiredViewAsType(source, R.id.ll_order_dfk, "field 'll_order_dfk'", LinearLayout.class);
    target.ll_order_dfh = Utils.findRequiredViewAsType(source, R.id.ll_order_dfh, "field 'll_order_dfh'", LinearLayout.class);
    target.ll_order_dqs = Utils.findRequiredViewAsType(source, R.id.ll_order_dqs, "field 'll_order_dqs'", LinearLayout.class);
    // The final lookup. Any field added above also needs its null assignment in unbind().
    target.ll_order_tksh = Utils.findRequiredViewAsType(source, R.id.ll_order_tksh, "field 'll_order_tksh'", LinearLayout.class);
  }

  /**
   * Overrides must call super so the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second call sees null and throws.
    NewUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines clear the fields in the same order as the constructor. After this, the
    // fragment's references to these views read null until a new binding is made.
    target.setting = null;
    target.message_layout = null;
    target.message_show = null;
    target.tx_name = null;
    target.rl_nick = null;
    target.im_head = null;
    target.card_layout = null;
    target.card_img = null;
    target.card_num = null;
    target.card_name = null;
    target.rl_detil = null;
    target.ll_qb = null;
    target.ll_sc = null;
    target.ll_dd = null;
    target.ll_sy = null;
    target.ll_lp = null;
    target.ll_xysp = null;
    target.ll_zzfp = null;
    target.ll_smg = null;
    target.ll_kf = null;
    target.ll_yq = null;
    target.ll_kt = null;
    target.ll_dzlpk = null;
    target.im_flag = null;
    target.ll_order_dfk = null;
    target.ll_order_dfh = null;
    target.ll_order_dqs = null;
    target.ll_order_tksh = null;
  }
}
