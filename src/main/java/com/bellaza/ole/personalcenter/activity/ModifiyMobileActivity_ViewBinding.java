/*
 * ButterKnife view binding for ModifiyMobileActivity. The constructor looks up each required view
 * in the source hierarchy and stores it in the activity's field. It also attaches debouncing click
 * listeners to the four clickable views, and each listener forwards to onViewClicked. unbind
 * reverses this by nulling the activity's fields and detaching those listeners.
 */
package com.bellaza.ole.personalcenter.activity;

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
import com.bellaza.ole.view.DelEditText;

public class ModifiyMobileActivity_ViewBinding implements Unbinder {
  private ModifiyMobileActivity target;

  /**
   * The view2131… fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131298946;

  private View view2131296699;

  private View view2131297158;

  private View view2131298239;

  @UiThread
  public ModifiyMobileActivity_ViewBinding(ModifiyMobileActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifiyMobileActivity_ViewBinding(final ModifiyMobileActivity target, View source) {
    this.target = target;

    View view;
    target.message_et = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'message_et'", DelEditText.class);
    target.checkcode_et = Utils.findRequiredViewAsType(source, R.id.checkcode_et, "field 'checkcode_et'", DelEditText.class);
    // Looked up as a plain View first because the same instance is both stored as a field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.checkcode_bt, "field 'checkcode_bt' and method 'onViewClicked'");
    target.checkcode_bt = Utils.castView(view, R.id.checkcode_bt, "field 'checkcode_bt'", TextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_bt' and method 'onViewClicked'");
    target.finish_bt = Utils.castView(view, R.id.finish_btn, "field 'finish_bt'", Button.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The back layout has a click handler but no field, so it is only found here and kept for
    // unbinding.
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
    ModifiyMobileActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_et = null;
    target.checkcode_et = null;
    target.checkcode_bt = null;
    target.finish_bt = null;
    target.piccodecontainer_ll = null;
    target.piccode_iv = null;
    target.piccode_edt = null;

    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
  }
}
