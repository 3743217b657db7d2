/*
 * Binds six views of ActiveHRTActivity into its fields and routes clicks on the activate button to
 * onViewClicked through a debouncing listener. The button's view is also kept here, so unbind can
 * detach that listener after the activity's fields have been nulled. Calling unbind a second time
 * throws, because target is cleared on the first call.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActiveHRTActivity_ViewBinding implements Unbinder {
  private ActiveHRTActivity target;

  /**
   * A separate reference to the button, so the click listener can be removed in unbind even though
   * target.activehrt_bt is nulled first.
   */
  private View activehrtBtView;

  @UiThread
  public ActiveHRTActivity_ViewBinding(ActiveHRTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveHRTActivity_ViewBinding(final ActiveHRTActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first, because both the listener and the typed field need it. The
    // description names the field and the method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.activehrt_bt, "field 'activehrt_bt' and method 'onViewClicked'");
    target.activehrt_bt = Utils.castView(view, R.id.activehrt_bt, "field 'activehrt_bt'", Button.class);
    activehrtBtView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been reset, which limits duplicate activation requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is absent or has another view class.
    target.agree_iv = Utils.findRequiredViewAsType(source, R.id.agree_iv, "field 'agree_iv'", CheckBox.class);
    target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
    target.ll_new_agree = Utils.findRequiredViewAsType(source, R.id.ll_new_agree, "field 'll_new_agree'", LinearLayout.class);
    target.tx_one = Utils.findRequiredViewAsType(source, R.id.tx_one, "field 'tx_one'", TextView.class);
    target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveHRTActivity target = this.target;
    // Null target means unbind has already run, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activehrt_bt = null;
    target.agree_iv = null;
    target.agree_layout = null;
    target.ll_new_agree = null;
    target.tx_one = null;
    target.tx_two = null;

    // Removing the listener drops the anonymous class's hold on the activity through the button.
    activehrtBtView.setOnClickListener(null);
    activehrtBtView = null;
  }
}
