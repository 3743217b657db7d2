/*
 * Connects a PwdSettingActivity's views to its fields and sends taps on the picture-code image,
 * the three clear icons and the finish button to the activity's one onClick. unbind undoes all of
 * this. The constructor finds each view by id in the source tree and fails if a view is missing or
 * has the wrong type. The five clickable views are also kept here, so unbind can remove their
 * listeners after it nulls the activity's fields. Call unbind at most once: a second call finds
 * target null and throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PwdSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. After that, null marks the bindings as already cleared.
   */
  private PwdSettingActivity target;

  /**
   * These views are kept apart from the activity's fields so unbind can still reach them to remove
   * listeners after those fields are nulled.
   */
  private View piccodeIvView;
  private View oldClearIvView;
  private View newClearIvView;
  private View clearIvView;
  private View finishBtnView;

  @UiThread
  public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set and
    // must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSettingActivity_ViewBinding(final PwdSettingActivity target, View source) {
    this.target = target;

    View view;
    target.pic_code_ll = Utils.findRequiredViewAsType(source, R.id.pic_code_ll, "field 'pic_code_ll'", LinearLayout.class);
    target.pic_code_et = Utils.findRequiredViewAsType(source, R.id.pic_code_et, "field 'pic_code_et'", EditText.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.piccode_iv, "field 'piccode_iv' and method 'onClick'");
    target.piccode_iv = Utils.castView(view, R.id.piccode_iv, "field 'piccode_iv'", ImageView.class);
    piccodeIvView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. It then passes
    // the view to onClick, which has to tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPwdEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.setPwd_pwd, "field 'pwdEt'", EditText.class);
    target.rePwdEt = Utils.findRequiredViewAsType(source, R.id.setPwd_rePwd, "field 'rePwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setold_clear, "field 'oldClearIv' and method 'onClick'");
    target.oldClearIv = Utils.castView(view, R.id.setold_clear, "field 'oldClearIv'", ImageView.class);
    oldClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setnew_clear, "field 'newClearIv' and method 'onClick'");
    target.newClearIv = Utils.castView(view, R.id.setnew_clear, "field 'newClearIv'", ImageView.class);
    newClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPwd_clear, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.setPwd_clear, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPwd_finish, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.setPwd_finish, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_old_password = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'll_old_password'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdSettingActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of quietly clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the bound layout.
    target.pic_code_ll = null;
    target.pic_code_et = null;
    target.piccode_iv = null;
    target.oldPwdEt = null;
    target.pwdEt = null;
    target.rePwdEt = null;
    target.oldClearIv = null;
    target.newClearIv = null;
    target.clearIv = null;
    target.finishBtn = null;
    target.ll_old_password = null;

    // Each anonymous listener captures target, so removing the listeners ends those references to
    // the activity.
    piccodeIvView.setOnClickListener(null);
    piccodeIvView = null;
    oldClearIvView.setOnClickListener(null);
    oldClearIvView = null;
    newClearIvView.setOnClickListener(null);
    newClearIvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
