/*
 * Wires ActiveBindActivity to its views. The constructor looks up two EditTexts, a TextView and a
 * Button by id, stores them in the activity's fields, and routes clicks on the TextView and the
 * Button to target.onClick. unbind() reverses this exactly once: it nulls those fields and
 * detaches the listeners. A second call throws IllegalStateException.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActiveBindActivity_ViewBinding implements Unbinder {
  private ActiveBindActivity target;

  /**
   * Kept so unbind() can remove the click listener from the code TextView.
   */
  private View view2131296329;

  /**
   * Kept so unbind() can remove the click listener from the next Button.
   */
  private View view2131296330;

  @UiThread
  public ActiveBindActivity_ViewBinding(ActiveBindActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must be set first,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveBindActivity_ViewBinding(final ActiveBindActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.activeBind_phone, "field 'phoneEt'", EditText.class);
    // The description string names the field and the method, and it appears in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.activeBind_codeTxt, "field 'codeTxt' and method 'onClick'");
    target.codeTxt = Utils.castView(view, R.id.activeBind_codeTxt, "field 'codeTxt'", TextView.class);
    view2131296329 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.activeBind_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activeBind_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.activeBind_next, "field 'nextBtn'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a repeated call fails the null check
    // above.
    this.target = null;

    target.phoneEt = null;
    target.codeTxt = null;
    target.codeEt = null;
    target.nextBtn = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
