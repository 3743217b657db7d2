/*
 * Wires ActiveBindChooseActivity's two Buttons by id into its bindVipBtn and registBtn fields, and
 * sends both buttons' clicks to the single target.onClick, which must tell them apart by view.
 * unbind() runs once: it nulls the fields and detaches the listeners, and a repeat call throws
 * IllegalStateException.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActiveBindChooseActivity_ViewBinding implements Unbinder {
  private ActiveBindChooseActivity target;

  /**
   * Holds the bind-VIP button so its listener can be removed in unbind().
   */
  private View view2131296618;

  /**
   * Holds the register button so its listener can be removed in unbind().
   */
  private View view2131296639;

  @UiThread
  public ActiveBindChooseActivity_ViewBinding(ActiveBindChooseActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveBindChooseActivity_ViewBinding(final ActiveBindChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_bindVip_Btn, "field 'bindVipBtn' and method 'onClick'");
    target.bindVipBtn = Utils.castView(view, R.id.choose_bindVip_Btn, "field 'bindVipBtn'", Button.class);
    view2131296618 = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_regist_Btn, "field 'registBtn' and method 'onClick'");
    target.registBtn = Utils.castView(view, R.id.choose_regist_Btn, "field 'registBtn'", Button.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveBindChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() fails the check above instead of touching views that were
    // already released.
    this.target = null;

    target.bindVipBtn = null;
    target.registBtn = null;

    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
