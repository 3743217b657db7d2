/*
 * Binds a PasswordActivity's views to its fields and sends clicks on three of them to its
 * onViewClicked method, using ButterKnife helpers. The constructor finds each view by resource id
 * under the source view and casts it to the field's type. It keeps the three clickable views so
 * unbind can detach their listeners later. unbind is meant to run once after construction: it
 * nulls the activity's fields and these references, and a second call throws.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131298339;

  private View view2131297862;

  private View view2131297023;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.passwordConfigEdt = Utils.findRequiredViewAsType(source, R.id.password_config_edt, "field 'passwordConfigEdt'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.setonenew_clear, "field 'setonenew_clear' and method 'onViewClicked'");
    target.setonenew_clear = Utils.castView(view, R.id.setonenew_clear, "field 'setonenew_clear'", ImageView.class);
    view2131298339 = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_delete_iv, "field 'delete_iv' and method 'onViewClicked'");
    target.delete_iv = Utils.castView(view, R.id.password_delete_iv, "field 'delete_iv'", ImageView.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // The null target marks an earlier unbind, so repeating the call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdt = null;
    target.passwordConfigEdt = null;
    target.setonenew_clear = null;
    target.delete_iv = null;
    target.finishBtn = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view2131298339.setOnClickListener(null);
    view2131298339 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
