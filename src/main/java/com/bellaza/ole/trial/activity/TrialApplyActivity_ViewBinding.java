/*
 * Binds the apply screen's annotated view fields to views found by id, and clears them again. Each
 * lookup uses findRequiredViewAsType, which throws when a view is missing or has the wrong type,
 * so the layout must contain all ten ids. unbind nulls the target and every bound field, and a
 * second call throws because the target is already cleared.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class TrialApplyActivity_ViewBinding implements Unbinder {
  private TrialApplyActivity target;

  @UiThread
  public TrialApplyActivity_ViewBinding(TrialApplyActivity target) {
    // The single-argument form searches the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialApplyActivity_ViewBinding(TrialApplyActivity target, View source) {
    this.target = target;

    target.tx_tishi = Utils.findRequiredViewAsType(source, R.id.tx_tishi, "field 'tx_tishi'", TextView.class);
    target.im_location = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'im_location'", ImageView.class);
    target.rl_select_addr = Utils.findRequiredViewAsType(source, R.id.rl_select_addr, "field 'rl_select_addr'", RelativeLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tx_applayer_name = Utils.findRequiredViewAsType(source, R.id.tx_applayer_name, "field 'tx_applayer_name'", TextView.class);
    target.tx_applayer_mobile = Utils.findRequiredViewAsType(source, R.id.tx_applayer_mobile, "field 'tx_applayer_mobile'", TextView.class);
    target.tx_applayer_addr = Utils.findRequiredViewAsType(source, R.id.tx_applayer_addr, "field 'tx_applayer_addr'", TextView.class);
    target.cb_aggree = Utils.findRequiredViewAsType(source, R.id.cb_aggree, "field 'cb_aggree'", CheckBox.class);
    target.tx_rule = Utils.findRequiredViewAsType(source, R.id.tx_rule, "field 'tx_rule'", TextView.class);
    target.bt_applay = Utils.findRequiredViewAsType(source, R.id.bt_applay, "field 'bt_applay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialApplyActivity target = this.target;
    // A null target means unbind has already run, so repeated calls fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is kept in a local before the field is nulled, so its view fields can still be
    // cleared below.
    this.target = null;

    target.tx_tishi = null;
    target.im_location = null;
    target.rl_select_addr = null;
    target.ll_info = null;
    target.tx_applayer_name = null;
    target.tx_applayer_mobile = null;
    target.tx_applayer_addr = null;
    target.cb_aggree = null;
    target.tx_rule = null;
    target.bt_applay = null;
  }
}
