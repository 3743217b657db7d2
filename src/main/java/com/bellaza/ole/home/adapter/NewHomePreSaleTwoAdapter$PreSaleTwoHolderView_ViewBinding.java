/*
 * Connects a PreSaleTwoHolderView to the nine views of one banner page: the background row and
 * image, the title, state and flag texts, the hour, minute and second countdown texts, and the
 * purchase-limit text. The constructor fills each holder field from source by id. unbind drops the
 * holder reference and nulls every field, so the page no longer keeps its views.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewHomePreSaleTwoAdapter$PreSaleTwoHolderView_ViewBinding implements Unbinder {
  private NewHomePreSaleTwoAdapter.PreSaleTwoHolderView target;

  @UiThread
  public NewHomePreSaleTwoAdapter$PreSaleTwoHolderView_ViewBinding(
      NewHomePreSaleTwoAdapter.PreSaleTwoHolderView target, View source) {
    // The holder is kept so that unbind can later clear the same fields that are set here.
    this.target = target;

    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.tx_flag = Utils.findRequiredViewAsType(source, R.id.tx_flag, "field 'tx_flag'", TextView.class);
    target.tx_hour = Utils.findRequiredViewAsType(source, R.id.tx_hour, "field 'tx_hour'", TextView.class);
    target.tx_min = Utils.findRequiredViewAsType(source, R.id.tx_min, "field 'tx_min'", TextView.class);
    target.tx_second = Utils.findRequiredViewAsType(source, R.id.tx_second, "field 'tx_second'", TextView.class);
    target.tx_Limit = Utils.findRequiredViewAsType(source, R.id.tx_Limit, "field 'tx_Limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePreSaleTwoAdapter.PreSaleTwoHolderView target = this.target;
    // A second call finds the reference already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_background = null;
    target.img_backgroud = null;
    target.tx_title = null;
    target.tx_state = null;
    target.tx_flag = null;
    target.tx_hour = null;
    target.tx_min = null;
    target.tx_second = null;
    target.tx_Limit = null;
  }
}
