/*
 * Connects BindVipCardActivity to its layout. It finds each view by id under a root view, casts it
 * and stores it in the matching activity field. It also attaches a click listener to the bind
 * button that forwards to onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it can run only once.
 */
package com.bellaza.ole.login.activity;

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

public class BindVipCardActivity_ViewBinding implements Unbinder {
  private BindVipCardActivity target;

  /**
   * Keeps the bind button so unbind can remove its listener after the target fields are cleared.
   */
  private View view2131296433;

  @UiThread
  public BindVipCardActivity_ViewBinding(BindVipCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindVipCardActivity_ViewBinding(final BindVipCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.bindCard_bind, "field 'bindCard_bind' and method 'onViewClicked'");
    target.bindCard_bind = Utils.castView(view, R.id.bindCard_bind, "field 'bindCard_bind'", Button.class);
    view2131296433 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the given class.
    target.agree_iv = Utils.findRequiredViewAsType(source, R.id.agree_iv, "field 'agree_iv'", CheckBox.class);
    target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
    target.ll_new_agree = Utils.findRequiredViewAsType(source, R.id.ll_new_agree, "field 'll_new_agree'", LinearLayout.class);
    target.tx_one = Utils.findRequiredViewAsType(source, R.id.tx_one, "field 'tx_one'", TextView.class);
    target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindVipCardActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindCard_bind = null;
    target.agree_iv = null;
    target.agree_layout = null;
    target.ll_new_agree = null;
    target.tx_one = null;
    target.tx_two = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
