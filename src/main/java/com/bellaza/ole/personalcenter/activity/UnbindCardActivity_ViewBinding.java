/*
 * Binds UnbindCardActivity's seven view fields by id and routes clicks on the code button, next
 * button and captcha image to its onClick. Each lookup throws when its id is absent, so the layout
 * must already be set when the constructor runs. unbind reverses the work by clearing the fields
 * and detaching the three listeners, and it can run only once.
 */
package com.bellaza.ole.personalcenter.activity;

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

public class UnbindCardActivity_ViewBinding implements Unbinder {
  private UnbindCardActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131296341;

  private View view2131296342;

  private View view2131298239;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public UnbindCardActivity_ViewBinding(UnbindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindCardActivity_ViewBinding(final UnbindCardActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.activeBind_phone, "field 'phoneTv'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.activeBind_codeTxt, "field 'codeTxt' and method 'onClick'");
    target.codeTxt = Utils.castView(view, R.id.activeBind_codeTxt, "field 'codeTxt'", TextView.class);
    view2131296341 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.activeBind_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activeBind_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.activeBind_next, "field 'nextBtn'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.piccodecontainer_ll = Utils.findRequiredViewAsType(source, R.id.piccodecontainer_ll, "field 'piccodecontainer_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.piccode_iv, "field 'piccode_iv' and method 'onClick'");
    target.piccode_iv = Utils.castView(view, R.id.piccode_iv, "field 'piccode_iv'", ImageView.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.piccode_edt = Utils.findRequiredViewAsType(source, R.id.piccode_edt, "field 'piccode_edt'", DelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindCardActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.codeTxt = null;
    target.codeEt = null;
    target.nextBtn = null;
    target.piccodecontainer_ll = null;
    target.piccode_iv = null;
    target.piccode_edt = null;

    // Removing the listeners stops the held views from referring back to the activity.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
  }
}
