/*
 * Connects WechatBindMobileActivity's fields and click handler to its layout. The constructor
 * finds each view by id, casts it and assigns it to the matching activity field. It also gives the
 * four clickable views a DebouncingOnClickListener that forwards to onViewClicked. Those four
 * views are kept here so unbind can detach their listeners, and unbind clears every assigned
 * field. It must be called at most once, because a second call throws.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class WechatBindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WechatBindMobileActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View checkcodeBtClickView;
  private View finishBtnClickView;
  private View piccodeIvClickView;
  private View titleBackLayoutClickView;

  @UiThread
  public WechatBindMobileActivity_ViewBinding(WechatBindMobileActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBindMobileActivity_ViewBinding(final WechatBindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted string
    // names the field in that error.
    target.message_et = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'message_et'", DelEditText.class);
    target.checkcode_et = Utils.findRequiredViewAsType(source, R.id.checkcode_et, "field 'checkcode_et'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.checkcode_bt, "field 'checkcode_bt' and method 'onViewClicked'");
    target.checkcode_bt = Utils.castView(view, R.id.checkcode_bt, "field 'checkcode_bt'", Button.class);
    checkcodeBtClickView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked, such as a
    // quick double tap on the SMS button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_bt' and method 'onViewClicked'");
    target.finish_bt = Utils.castView(view, R.id.finish_btn, "field 'finish_bt'", Button.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check_xy = Utils.findRequiredViewAsType(source, R.id.check_xy, "field 'check_xy'", CheckBox.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.tx_one = Utils.findRequiredViewAsType(source, R.id.tx_one, "field 'tx_one'", TextView.class);
    target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
    target.pic_code_ll = Utils.findRequiredViewAsType(source, R.id.pic_code_ll, "field 'pic_code_ll'", LinearLayout.class);
    target.pic_code_et = Utils.findRequiredViewAsType(source, R.id.pic_code_et, "field 'pic_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.piccode_iv, "field 'piccode_iv' and method 'onViewClicked'");
    target.piccode_iv = Utils.castView(view, R.id.piccode_iv, "field 'piccode_iv'", ImageView.class);
    piccodeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title back layout has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBindMobileActivity target = this.target;
    // Stops a second unbind, or one after clearing, from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_et = null;
    target.checkcode_et = null;
    target.checkcode_bt = null;
    target.finish_bt = null;
    target.check_xy = null;
    target.im_head = null;
    target.tx_one = null;
    target.tx_two = null;
    target.pic_code_ll = null;
    target.pic_code_et = null;
    target.piccode_iv = null;

    // Listeners are removed before the saved views are dropped, so a later tap cannot call into
    // the activity.
    checkcodeBtClickView.setOnClickListener(null);
    checkcodeBtClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;
    piccodeIvClickView.setOnClickListener(null);
    piccodeIvClickView = null;
    titleBackLayoutClickView.setOnClickListener(null);
    titleBackLayoutClickView = null;
  }
}
