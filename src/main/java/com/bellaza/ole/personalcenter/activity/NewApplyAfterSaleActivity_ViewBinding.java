/*
 * Connects NewApplyAfterSaleActivity's 18 annotated view fields to views found by id, covering
 * check boxes, layouts, text views, an edit box and a picture list. The constructor must run
 * before the activity uses these fields; each lookup fails if the id is missing or the view has
 * the wrong type. It sets no click listeners, so unbind only clears the same 18 fields and marks
 * the binding as used.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private NewApplyAfterSaleActivity target;

  @UiThread
  public NewApplyAfterSaleActivity_ViewBinding(NewApplyAfterSaleActivity target) {
    // Searches the whole activity window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplyAfterSaleActivity_ViewBinding(NewApplyAfterSaleActivity target, View source) {
    this.target = target;

    // Field order follows the declarations; a missing required view stops binding at the first
    // failure, leaving the later fields unset.
    target.cb_TKTH = Utils.findRequiredViewAsType(source, R.id.cb_TKTH, "field 'cb_TKTH'", CheckBox.class);
    target.cb_TK = Utils.findRequiredViewAsType(source, R.id.cb_TK, "field 'cb_TK'", CheckBox.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.rl_cb_all = Utils.findRequiredViewAsType(source, R.id.rl_cb_all, "field 'rl_cb_all'", RelativeLayout.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.rl_yf = Utils.findRequiredViewAsType(source, R.id.rl_yf, "field 'rl_yf'", RelativeLayout.class);
    target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rl_reason'", RelativeLayout.class);
    target.tx_yf = Utils.findRequiredViewAsType(source, R.id.tx_yf, "field 'tx_yf'", TextView.class);
    target.tx_bzf = Utils.findRequiredViewAsType(source, R.id.tx_bzf, "field 'tx_bzf'", TextView.class);
    target.tx_reason = Utils.findRequiredViewAsType(source, R.id.tx_reason, "field 'tx_reason'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.tx_pic_num = Utils.findRequiredViewAsType(source, R.id.tx_pic_num, "field 'tx_pic_num'", TextView.class);
    target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
    target.tx_tk = Utils.findRequiredViewAsType(source, R.id.tx_tk, "field 'tx_tk'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.kf_layout = Utils.findRequiredViewAsType(source, R.id.kf_layout, "field 'kf_layout'", RelativeLayout.class);
    target.tx_tk_info = Utils.findRequiredViewAsType(source, R.id.tx_tk_info, "field 'tx_tk_info'", TextView.class);
    target.ll_total_fee = Utils.findRequiredViewAsType(source, R.id.ll_total_fee, "field 'll_total_fee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplyAfterSaleActivity target = this.target;
    // Prevents a second unbind; target is cleared first so later calls end here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object lives on.
    target.cb_TKTH = null;
    target.cb_TK = null;
    target.cb_all = null;
    target.rl_cb_all = null;
    target.ll_product_list = null;
    target.rl_yf = null;
    target.rl_reason = null;
    target.tx_yf = null;
    target.tx_bzf = null;
    target.tx_reason = null;
    target.recycler_pic = null;
    target.tx_pic_num = null;
    target.edit_desc = null;
    target.tx_tk = null;
    target.submit = null;
    target.kf_layout = null;
    target.tx_tk_info = null;
    target.ll_total_fee = null;
  }
}
