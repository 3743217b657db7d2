/*
 * Connects a RegisterActivity to its layout through ButterKnife's Utils helpers. The constructor
 * finds each required view under a root view, casts it to the activity field's type and assigns
 * it. For the seven clickable views, it keeps a private reference and attaches a debouncing
 * listener that forwards to target.onViewClicked. unbind reverses this: it clears the activity's
 * fields, detaches every listener and drops the references, and it may run only once per binding.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared, which
   * unbind checks before doing anything.
   */
  private RegisterActivity target;

  /**
   * This and the six fields below each keep one clicked view so unbind can remove its listener;
   * the two layouts bound only for clicks are referenced nowhere else.
   */
  private View view2131297381;

  private View view2131296375;

  private View view2131297779;

  private View view2131297085;

  private View view2131297148;

  private View view2131298475;

  private View view2131296359;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found;
    // the window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.identifyingCodeEdt = Utils.findRequiredViewAsType(source, R.id.identifying_code_edt, "field 'identifyingCodeEdt'", EditText.class);
    // findRequiredView throws if the id is absent from the source tree; the description text names
    // the field and method to report in that error.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131297381 = view;
    // Every listener passes the clicked view itself, so the single onViewClicked method tells the
    // seven sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.authCodeEdt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'authCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.auth_code_txt, "field 'authCodeTxt' and method 'onViewClicked'");
    target.authCodeTxt = Utils.castView(view, R.id.auth_code_txt, "field 'authCodeTxt'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'errorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'onViewClicked'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwxy, "field 'gwxy' and method 'onViewClicked'");
    target.gwxy = Utils.castView(view, R.id.gwxy, "field 'gwxy'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreeIv = Utils.findRequiredViewAsType(source, R.id.agree_iv, "field 'agreeIv'", ImageView.class);
    // The back layout and agree layout get only a click handler, with no field assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_layout, "method 'onViewClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind fails here rather than dereferencing the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields so this binding no longer references the activity.
    this.target = null;

    target.phoneEdt = null;
    target.identifyingCodeEdt = null;
    target.ivCode = null;
    target.authCodeEdt = null;
    target.authCodeTxt = null;
    target.nextBtn = null;
    target.errorTxt = null;
    target.fwxy = null;
    target.gwxy = null;
    target.agreeIv = null;

    // Detaching the listeners matters because each anonymous listener captures the activity, so a
    // view that outlives the binding would otherwise keep the activity reachable.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131298475.setOnClickListener(null);
    view2131298475 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
