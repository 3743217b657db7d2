/*
 * Looks up the sign-in screen's views inside a source view and stores each one in a field of the
 * MemberSignInActivity it is given. It also attaches click listeners to the sign-in text and to
 * the title image, and both call the activity's single onViewClicked method. unbind undoes all of
 * this by nulling every bound field and removing both listeners. It may run only once per binding.
 * Any missing view or wrong view type stops the constructor with an exception.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MemberSignInActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, so null here means the
   * bindings are already cleared.
   */
  private MemberSignInActivity target;

  /**
   * Kept apart from target.tvSignIn so that unbind can still reach the view and remove its
   * listener after the activity fields are nulled.
   */
  private View tvSignInView;

  /**
   * The title image has a listener but no activity field, so this reference is the only way unbind
   * can reach it.
   */
  private View titleIv1View;

  @UiThread
  public MemberSignInActivity_ViewBinding(MemberSignInActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set. Otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSignInActivity_ViewBinding(final MemberSignInActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
    // the id is absent or the view has another type. A failure part way through leaves the earlier
    // fields assigned.
    target.btnSignDay1 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day1, "field 'btnSignDay1'", Button.class);
    target.btnSignDay2 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day2, "field 'btnSignDay2'", Button.class);
    target.btnSignDay3 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day3, "field 'btnSignDay3'", Button.class);
    target.btnSignDay4 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day4, "field 'btnSignDay4'", Button.class);
    target.btnSignDay5 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day5, "field 'btnSignDay5'", Button.class);
    target.btnSignDay6 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day6, "field 'btnSignDay6'", Button.class);
    // Unlike days 1 to 6, which are Buttons, the seventh day slot is bound as an ImageView, so the
    // layout must hold an ImageView at btn_sign_day7.
    target.btnSignDay7 = Utils.findRequiredViewAsType(source, R.id.btn_sign_day7, "field 'btnSignDay7'", ImageView.class);
    // The lookup and the cast are separate steps because the same view is needed both as a typed
    // field and as the untyped view that receives the listener. The description therefore names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the clicked view itself, so onViewClicked must tell the sign-in
        // text from the title image by the view or its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSignTip1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip1, "field 'tvSignTip1'", TextView.class);
    target.tvSignTip2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip2, "field 'tvSignTip2'", TextView.class);
    target.tvSignTip3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip3, "field 'tvSignTip3'", TextView.class);
    target.tvSignTip4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip4, "field 'tvSignTip4'", TextView.class);
    target.tvSignTip5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip5, "field 'tvSignTip5'", TextView.class);
    target.tvSignTip6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip6, "field 'tvSignTip6'", TextView.class);
    target.tvSignTip7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip7, "field 'tvSignTip7'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.tvSuccessionSignDay = Utils.findRequiredViewAsType(source, R.id.tv_succession_sign_day, "field 'tvSuccessionSignDay'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the listener is wired here, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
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
    MemberSignInActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignDay1 = null;
    target.btnSignDay2 = null;
    target.btnSignDay3 = null;
    target.btnSignDay4 = null;
    target.btnSignDay5 = null;
    target.btnSignDay6 = null;
    target.btnSignDay7 = null;
    target.tvSignIn = null;
    target.tvSignTip1 = null;
    target.tvSignTip2 = null;
    target.tvSignTip3 = null;
    target.tvSignTip4 = null;
    target.tvSignTip5 = null;
    target.tvSignTip6 = null;
    target.tvSignTip7 = null;
    target.refreshLayout = null;
    target.tvSuccessionSignDay = null;
    target.tvMemberLevel = null;
    target.tvTotalIntegral = null;
    target.llContent = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views holding the anonymous listeners, and through them
    // the activity.
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
  }
}
