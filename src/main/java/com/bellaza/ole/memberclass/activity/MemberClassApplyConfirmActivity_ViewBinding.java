/*
 * Binds the four cost and balance text views of MemberClassApplyConfirmActivity and sends
 * confirm-button clicks to its onViewClicked. The confirm button is held only in clickTvConfirm,
 * because the activity has no field for it. unbind clears the activity's fields and that listener,
 * and it throws if called again.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassApplyConfirmActivity_ViewBinding implements Unbinder {
  private MemberClassApplyConfirmActivity target;

  private View clickTvConfirm;

  @UiThread
  public MemberClassApplyConfirmActivity_ViewBinding(MemberClassApplyConfirmActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassApplyConfirmActivity_ViewBinding(final MemberClassApplyConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConst = Utils.findRequiredViewAsType(source, R.id.tv_const, "field 'tvConst'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    // Looked up only to attach the listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    clickTvConfirm = view;
    // Debounced so that quick double taps on confirm do not send the apply request twice.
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
    MemberClassApplyConfirmActivity target = this.target;
    // Nulling target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConst = null;
    target.tvBalance = null;
    target.tvPayAmount = null;
    target.tvPayTitle = null;

    clickTvConfirm.setOnClickListener(null);
    clickTvConfirm = null;
  }
}
