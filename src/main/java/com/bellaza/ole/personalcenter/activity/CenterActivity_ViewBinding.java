/*
 * Binds the personal center activity's views and click handlers from its layout by resource id and
 * releases them when the activity is done with them. The constructor looks up each required view
 * under the given root, stores the typed ones in the activity's fields and attaches debouncing
 * click listeners. Each listener forwards to the activity's single onViewClicked. The binding
 * keeps the activity and every clickable view in its own fields. unbind later uses these to clear
 * the activity's fields and detach each listener, and it may run only once.
 */
package com.bellaza.ole.personalcenter.activity;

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

public class CenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and a null value is
   * what marks the binding as already cleared.
   */
  private CenterActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; several of them,
   * such as the title back layout and the row layouts, have no matching field on the activity.
   */
  private View avatarIvView;
  private View cancelBtnView;
  private View titleBackLayoutView;
  private View nicknameRellayoutView;
  private View genderRellayoutView;
  private View brithdayRellayoutView;
  private View tellphoneRellayoutView;
  private View bindemailRellayoutView;
  private View addressRellayoutView;
  private View interestRellayoutView;

  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target) {
    // Using the window's decor view as the root means ids are searched across the whole window, so
    // the activity's content must already be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterActivity_ViewBinding(final CenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent, and
    // castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatar_iv' and method 'onViewClicked'");
    target.avatar_iv = Utils.castView(view, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    avatarIvView = view;
    // All ten listeners call the same onViewClicked, so that method must tell the views apart by
    // the view it receives, for example by its id; the debouncing base class drops a second click
    // that arrives before the first has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickName_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex_tv'", TextView.class);
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.brithday, "field 'birthday_tv'", TextView.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.tellphone, "field 'mobile_tv'", TextView.class);
    target.hotty_tv = Utils.findRequiredViewAsType(source, R.id.hotty_tv, "field 'hotty_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'onViewClicked'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", LinearLayout.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_rellayout, "method 'onViewClicked'");
    nicknameRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_rellayout, "method 'onViewClicked'");
    genderRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brithday_rellayout, "method 'onViewClicked'");
    brithdayRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tellphone_rellayout, "method 'onViewClicked'");
    tellphoneRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindemail_rellayout, "method 'onViewClicked'");
    bindemailRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rellayout, "method 'onViewClicked'");
    addressRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_rellayout, "method 'onViewClicked'");
    interestRellayoutView = view;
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
    CenterActivity target = this.target;
    // A second call to unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field resets, so an unbound binding no longer holds the
    // activity.
    this.target = null;

    target.avatar_iv = null;
    target.nickName_tv = null;
    target.sex_tv = null;
    target.birthday_tv = null;
    target.mobile_tv = null;
    target.hotty_tv = null;
    target.email_tv = null;
    target.cancel_btn = null;

    // Each anonymous listener captures the final target, so detaching them is what drops the
    // views' references to the activity.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    nicknameRellayoutView.setOnClickListener(null);
    nicknameRellayoutView = null;
    genderRellayoutView.setOnClickListener(null);
    genderRellayoutView = null;
    brithdayRellayoutView.setOnClickListener(null);
    brithdayRellayoutView = null;
    tellphoneRellayoutView.setOnClickListener(null);
    tellphoneRellayoutView = null;
    bindemailRellayoutView.setOnClickListener(null);
    bindemailRellayoutView = null;
    addressRellayoutView.setOnClickListener(null);
    addressRellayoutView = null;
    interestRellayoutView.setOnClickListener(null);
    interestRellayoutView = null;
  }
}
