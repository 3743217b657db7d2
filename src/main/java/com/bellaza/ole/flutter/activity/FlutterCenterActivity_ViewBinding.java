/*
 * Binds FlutterCenterActivity's layout to its fields and click handler. The constructor looks up
 * each required view in the source view. It casts and stores the views the activity keeps as
 * fields, and gives the clickable ones debouncing listeners that all call target.onViewClicked,
 * which must tell the click apart by the view passed. The binding keeps its own reference to every
 * clickable view so unbind can detach the listeners. unbind may run only once per binding; a
 * second call throws.
 */
package com.bellaza.ole.flutter.activity;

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

public class FlutterCenterActivity_ViewBinding implements Unbinder {
  private FlutterCenterActivity target;

  /**
   * Held only so unbind can remove the listeners; views such as title_back_layout are not activity
   * fields and are referenced nowhere else.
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
  private View llBindWeixinView;
  private View llBindWeiboView;
  private View llBindQqView;
  private View idCardRellayoutView;

  /**
   * Searches the window's decor view, so every ID is looked up across the whole activity layout;
   * the content view must already be set or the required lookups throw.
   */
  @UiThread
  public FlutterCenterActivity_ViewBinding(FlutterCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlutterCenterActivity_ViewBinding(final FlutterCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is copied into its own field.
    View view;
    // findRequiredView throws if the ID is missing from source; the description string is used
    // only in that error and names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatar_iv' and method 'onViewClicked'");
    // castView throws, citing the field, if the view found under avatar_iv is not an ImageView.
    target.avatar_iv = Utils.castView(view, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    avatarIvView = view;
    // A click arriving before the previous one has been re-enabled on the main thread is dropped,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text views get no listener, so unbind only nulls these fields and has nothing to
    // detach.
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickName_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex_tv'", TextView.class);
    // Field and ID names differ here and below, for example birthday_tv with R.id.brithday and
    // mobile_tv with R.id.tellphone, so renaming an ID in the layout must be mirrored in this
    // lookup.
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.brithday, "field 'birthday_tv'", TextView.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.tellphone, "field 'mobile_tv'", TextView.class);
    target.hotty_tv = Utils.findRequiredViewAsType(source, R.id.hotty_tv, "field 'hotty_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    target.tvWeiXinState = Utils.findRequiredViewAsType(source, R.id.set_wxState, "field 'tvWeiXinState'", TextView.class);
    target.tvWeiBoState = Utils.findRequiredViewAsType(source, R.id.set_wbState, "field 'tvWeiBoState'", TextView.class);
    target.tvQqState = Utils.findRequiredViewAsType(source, R.id.set_qqState, "field 'tvQqState'", TextView.class);
    target.set_emailState = Utils.findRequiredViewAsType(source, R.id.set_emailState, "field 'set_emailState'", TextView.class);
    target.tx_hotty_hint = Utils.findRequiredViewAsType(source, R.id.tx_hotty_hint, "field 'tx_hotty_hint'", TextView.class);
    target.tx_card_hint = Utils.findRequiredViewAsType(source, R.id.tx_card_hint, "field 'tx_card_hint'", TextView.class);
    // The layout must declare cancel_btn as a LinearLayout or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'onViewClicked'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", LinearLayout.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only click targets: no activity field is set, only this binding's
    // reference.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_rellayout, "method 'onViewClicked'");
    nicknameRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_rellayout, "method 'onViewClicked'");
    genderRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brithday_rellayout, "method 'onViewClicked'");
    brithdayRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tellphone_rellayout, "method 'onViewClicked'");
    tellphoneRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindemail_rellayout, "method 'onViewClicked'");
    bindemailRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rellayout, "method 'onViewClicked'");
    addressRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_rellayout, "method 'onViewClicked'");
    interestRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three ll_bind rows share onViewClicked with every other row, so that method must tell
    // them apart by the view passed.
    view = Utils.findRequiredView(source, R.id.ll_bind_weixin, "method 'onViewClicked'");
    llBindWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_weibo, "method 'onViewClicked'");
    llBindWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_qq, "method 'onViewClicked'");
    llBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_rellayout, "method 'onViewClicked'");
    idCardRellayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once and only after the constructor has completed, since every stored
   * view is dereferenced without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlutterCenterActivity target = this.target;
    // The target is cleared before anything else, so a repeated call finds null and throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree; after this the activity's code must not
    // use these fields.
    target.avatar_iv = null;
    target.nickName_tv = null;
    target.sex_tv = null;
    target.birthday_tv = null;
    target.mobile_tv = null;
    target.hotty_tv = null;
    target.email_tv = null;
    target.tvWeiXinState = null;
    target.tvWeiBoState = null;
    target.tvQqState = null;
    target.set_emailState = null;
    target.tx_hotty_hint = null;
    target.tx_card_hint = null;
    target.cancel_btn = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable once the references here are dropped.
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
    llBindWeixinView.setOnClickListener(null);
    llBindWeixinView = null;
    llBindWeiboView.setOnClickListener(null);
    llBindWeiboView = null;
    llBindQqView.setOnClickListener(null);
    llBindQqView = null;
    idCardRellayoutView.setOnClickListener(null);
    idCardRellayoutView = null;
  }
}
