/*
 * Connects WechatBindMobileActivity to its layout. The constructor looks up each view by id, casts
 * it and assigns it to the matching field on the target. It also attaches debouncing click
 * listeners to checkcode_bt, finish_btn and title_back_layout, and each listener forwards to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class WechatBindMobileActivity_ViewBinding implements Unbinder {
  private WechatBindMobileActivity target;

  private View view2131296616;

  private View view2131297023;

  private View view2131298475;

  @UiThread
  public WechatBindMobileActivity_ViewBinding(WechatBindMobileActivity target) {
    // The activity's decor view is the root that every id lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBindMobileActivity_ViewBinding(final WechatBindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change surfaces here rather than as a later null.
    target.message_et = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'message_et'", DelEditText.class);
    target.checkcode_et = Utils.findRequiredViewAsType(source, R.id.checkcode_et, "field 'checkcode_et'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.checkcode_bt, "field 'checkcode_bt' and method 'onViewClicked'");
    target.checkcode_bt = Utils.castView(view, R.id.checkcode_bt, "field 'checkcode_bt'", Button.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_bt' and method 'onViewClicked'");
    target.finish_bt = Utils.castView(view, R.id.finish_btn, "field 'finish_bt'", Button.class);
    view2131297023 = view;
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
    // title_back_layout has no field on the activity. The view2131298475 field is its only stored
    // reference, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298475 = view;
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
    // A second unbind call throws, because target is cleared right after this check.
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

    // Removing the listeners keeps the views from calling onViewClicked on an activity whose view
    // fields are now null.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131298475.setOnClickListener(null);
    view2131298475 = null;
  }
}
