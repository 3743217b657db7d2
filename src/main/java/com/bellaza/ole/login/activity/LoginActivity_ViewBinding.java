/*
 * Connects a LoginActivity to the views in its layout. The constructor looks up each view by
 * resource id, stores the ones the activity keeps in its fields, and gives thirteen of them a
 * debouncing click listener that forwards to target.onViewClicked. One handler receives every
 * click, so the activity must tell views apart by id. Construction must happen after the
 * activity's layout is in place, because each lookup is required and fails when an id is absent.
 * unbind reverses this work exactly once: it nulls the activity's fields, detaches every listener
 * and drops its reference to the activity.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared and a second unbind throws.
   */
  private LoginActivity target;

  /**
   * Each viewNNN field keeps one view that was given a click listener, so unbind can remove that
   * listener later; views bound only to a field are not kept here.
   */
  private View view2131298222;

  private View view2131296695;

  private View view2131296696;

  private View view2131298025;

  private View view2131298239;

  private View view2131299705;

  private View view2131299576;

  private View view2131297233;

  private View view2131296403;

  private View view2131299815;

  private View view2131297177;

  private View view2131298905;

  private View view2131298812;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content; the activity's layout must already be set when this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the untyped lookup is kept so
    // the same instance can get the listener and be stored for unbind, while castView checks its
    // type for the field.
    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type, so a layout change breaks binding at construction rather than later.
    target.mUsernameEdt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'mUsernameEdt'", DelEditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'mPasswordEdt'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.password_hint_imgbtn, "field 'mPasswordHintBtn' and method 'onViewClicked'");
    target.mPasswordHintBtn = Utils.castView(view, R.id.password_hint_imgbtn, "field 'mPasswordHintBtn'", ImageView.class);
    view2131298222 = view;
    // A debouncing listener drops further clicks, on this or any other debounced view, until its
    // posted re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the listener, not
        // this.target, so it still points to the activity after unbind nulls the field; only
        // removing the listener in unbind stops these calls.
        target.onViewClicked(p0);
      }
    });
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", DelEditText.class);
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.check_code, "field 'check_code' and method 'onViewClicked'");
    target.check_code = Utils.castView(view, R.id.check_code, "field 'check_code'", CheckBox.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_password, "field 'check_password' and method 'onViewClicked'");
    target.check_password = Utils.castView(view, R.id.check_password, "field 'check_password'", CheckBox.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContainerTop = Utils.findRequiredViewAsType(source, R.id.rl_container_top, "field 'rlContainerTop'", RelativeLayout.class);
    target.llLoginSelectorContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_selector_container, "field 'llLoginSelectorContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProtocolContainer = Utils.findRequiredViewAsType(source, R.id.ll_protocol_container, "field 'llProtocolContainer'", LinearLayout.class);
    target.tvOpenLogin = Utils.findRequiredViewAsType(source, R.id.tv_open_login, "field 'tvOpenLogin'", TextView.class);
    target.rlOpenLogin = Utils.findRequiredViewAsType(source, R.id.rl_open_login, "field 'rlOpenLogin'", RelativeLayout.class);
    target.llCodeType = Utils.findRequiredViewAsType(source, R.id.ll_code_type, "field 'llCodeType'", LinearLayout.class);
    target.piccodecontainer_ll = Utils.findRequiredViewAsType(source, R.id.piccodecontainer_ll, "field 'piccodecontainer_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.piccode_iv, "field 'piccode_iv' and method 'onViewClicked'");
    target.piccode_iv = Utils.castView(view, R.id.piccode_iv, "field 'piccode_iv'", ImageView.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.piccode_edt = Utils.findRequiredViewAsType(source, R.id.piccode_edt, "field 'piccode_edt'", DelEditText.class);
    target.llPasswordType = Utils.findRequiredViewAsType(source, R.id.ll_password_type, "field 'llPasswordType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_xx_xy, "field 'tx_xx_xy' and method 'onViewClicked'");
    target.tx_xx_xy = Utils.castView(view, R.id.tx_xx_xy, "field 'tx_xx_xy'", TextView.class);
    view2131299705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_ole_sm, "field 'tx_ole_sm' and method 'onViewClicked'");
    target.tx_ole_sm = Utils.castView(view, R.id.tx_ole_sm, "field 'tx_ole_sm'", TextView.class);
    view2131299576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_xy gets a field but no listener, so tapping it never reaches onViewClicked.
    target.check_xy = Utils.findRequiredViewAsType(source, R.id.check_xy, "field 'check_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'get_code_txt' and method 'onViewClicked'");
    target.get_code_txt = Utils.castView(view, R.id.get_code_txt, "field 'get_code_txt'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get listeners only; with no field to fill, the lookup's description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.back_txt, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_btn, "method 'onViewClicked'");
    view2131299815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_txt, "method 'onViewClicked'");
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tencent_btn, "method 'onViewClicked'");
    view2131298905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_btn, "method 'onViewClicked'");
    view2131298812 = view;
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
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    LoginActivity target = this.target;
    // After a first unbind the listener fields below are null too, so a repeat call is rejected
    // explicitly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, including those bound without a
    // listener, so the activity holds no views after unbinding.
    target.mUsernameEdt = null;
    target.mPasswordEdt = null;
    target.mPasswordHintBtn = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.check_code = null;
    target.check_password = null;
    target.rlContainerTop = null;
    target.llLoginSelectorContainer = null;
    target.loginBtn = null;
    target.llProtocolContainer = null;
    target.tvOpenLogin = null;
    target.rlOpenLogin = null;
    target.llCodeType = null;
    target.piccodecontainer_ll = null;
    target.piccode_iv = null;
    target.piccode_edt = null;
    target.llPasswordType = null;
    target.tx_xx_xy = null;
    target.tx_ole_sm = null;
    target.check_xy = null;
    target.get_code_txt = null;

    // Each listener captures the activity, so detaching it lets the activity be collected even if
    // the view outlives it, and stops clicks from reaching a torn-down screen.
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131299705.setOnClickListener(null);
    view2131299705 = null;
    view2131299576.setOnClickListener(null);
    view2131299576 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131299815.setOnClickListener(null);
    view2131299815 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131298905.setOnClickListener(null);
    view2131298905 = null;
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
  }
}
