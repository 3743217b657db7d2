/*
 * Connects a MemberClassApplyResultActivity to its layout. The constructor looks up each required
 * view by id in a source view and stores it in the activity's fields. It also wires the two back
 * buttons to the activity's onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that source. unbind clears the activity's view
 * fields and detaches both click listeners, and a second call throws IllegalStateException.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MemberClassApplyResultActivity target;

  /**
   * Back-to-activity button, kept so unbind can remove its click listener.
   */
  private View view2131299092;

  /**
   * Back-to-class-home button, kept so unbind can remove its click listener.
   */
  private View view2131299093;

  @UiThread
  public MemberClassApplyResultActivity_ViewBinding(MemberClassApplyResultActivity target) {
    // Binds against the whole window content, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassApplyResultActivity_ViewBinding(final MemberClassApplyResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws an exception naming the field if the id is missing
    // or the view has a different type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    // Looked up as a plain View first so that one instance can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back_activity, "field 'tvBackActivity' and method 'onViewClicked'");
    target.tvBackActivity = Utils.castView(view, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    view2131299092 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a pending one is handled, so a
    // fast double tap reaches onViewClicked once; both buttons pass the clicked view to the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_class_home, "field 'tvBackClassHome' and method 'onViewClicked'");
    target.tvBackClassHome = Utils.castView(view, R.id.tv_back_class_home, "field 'tvBackClassHome'", TextView.class);
    view2131299093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActivityInfo = Utils.findRequiredViewAsType(source, R.id.ll_activity_info, "field 'llActivityInfo'", LinearLayout.class);
    target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_button_container, "field 'llButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassApplyResultActivity target = this.target;
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // views, while a second unbind still fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatusText = null;
    target.tvStatusTip = null;
    target.tvBalance = null;
    target.tvName = null;
    target.tvActivityName = null;
    target.tvDate = null;
    target.tvActivityDate = null;
    target.tvAddress = null;
    target.tvActivityAddress = null;
    target.tvBackActivity = null;
    target.tvBackClassHome = null;
    target.llActivityInfo = null;
    target.llButtonContainer = null;

    // Detaching the listeners lets the anonymous classes drop their reference to the activity.
    view2131299092.setOnClickListener(null);
    view2131299092 = null;
    view2131299093.setOnClickListener(null);
    view2131299093 = null;
  }
}
