/*
 * Connects RetrievePwdActivity's fields and clicks to its layout. The constructor looks up each
 * field's view by id, casts it to the declared type, and gives the six clickable views a listener
 * that forwards to onViewClicked. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind clears the activity's fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RetrievePwdActivity target;

  /**
   * The six view fields below hold the clicked views only so unbind can detach their listeners;
   * the back-button layout has no matching activity field.
   */
  private View view2131298946;

  private View view2131296394;

  private View view2131298135;

  private View view2131298239;

  private View view2131298220;

  private View view2131298788;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole
   * window.
   */
  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.auth_mobile_edt, "field 'phoneEdt'", DelEditText.class);
    target.txCodeEdt = Utils.findRequiredViewAsType(source, R.id.tx_code_edt, "field 'txCodeEdt'", DelEditText.class);
    target.tx_layout = Utils.findRequiredViewAsType(source, R.id.tx_layout, "field 'tx_layout'", LinearLayout.class);
    target.line2_iv = Utils.findRequiredViewAsType(source, R.id.line2_iv, "field 'line2_iv'", ImageView.class);
    // For views that are both fields and click targets, the view is found once, cast for the field
    // and stored for unbind. It is then given a debouncing listener, which drops clicks arriving
    // in quick succession.
    view = Utils.findRequiredView(source, R.id.piccode_iv, "field 'piccode_iv' and method 'onViewClicked'");
    target.piccode_iv = Utils.castView(view, R.id.piccode_iv, "field 'piccode_iv'", ImageView.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEdt = Utils.findRequiredViewAsType(source, R.id.sms_code_edt, "field 'smsCodeEdt'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.auth_code_txt, "field 'authCodeTxt' and method 'onViewClicked'");
    target.authCodeTxt = Utils.castView(view, R.id.auth_code_txt, "field 'authCodeTxt'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.passwordConfigEdt = Utils.findRequiredViewAsType(source, R.id.password_config_edt, "field 'passwordConfigEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setonenew_clear, "field 'setonenew_clear' and method 'onViewClicked'");
    target.setonenew_clear = Utils.castView(view, R.id.setonenew_clear, "field 'setonenew_clear'", ImageView.class);
    view2131298788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_iv, "field 'delete_iv' and method 'onViewClicked'");
    target.delete_iv = Utils.castView(view, R.id.password_delete_iv, "field 'delete_iv'", ImageView.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout has only a click binding, so just the listener is set and no activity field
    // is written.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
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
    RetrievePwdActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.txCodeEdt = null;
    target.tx_layout = null;
    target.line2_iv = null;
    target.piccode_iv = null;
    target.smsCodeEdt = null;
    target.authCodeTxt = null;
    target.nextBtn = null;
    target.passwordEdt = null;
    target.passwordConfigEdt = null;
    target.setonenew_clear = null;
    target.delete_iv = null;

    // Removing the listeners means the stored views no longer reference the activity through them.
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
    view2131298788.setOnClickListener(null);
    view2131298788 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
  }
}
