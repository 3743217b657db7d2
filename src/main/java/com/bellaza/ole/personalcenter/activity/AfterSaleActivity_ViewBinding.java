/*
 * Connects the after-sale activity's views to its fields by resource id. The root view defaults to
 * the window's decor view. Three of the views also get debounced click listeners that pass the
 * clicked view to the activity's onViewClicked, so that one handler tells them apart by id. The
 * view references kept here let unbind detach those listeners after the activity's fields are
 * cleared, and unbind can succeed only once per binding.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach the view to remove its
   * listener.
   */
  private View titleBackLayoutView;

  private View kfLayoutView;

  private View submitView;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method, so a layout without this view fails at bind time rather than with a later
    // null.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "field 'titleBackLayout' and method 'onViewClicked'");
    target.titleBackLayout = Utils.castView(view, R.id.title_back_layout, "field 'titleBackLayout'", RelativeLayout.class);
    titleBackLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kfLayout' and method 'onViewClicked'");
    target.kfLayout = Utils.castView(view, R.id.kf_layout, "field 'kfLayout'", RelativeLayout.class);
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are looked up and type-checked in a single call each, and they get no
    // listener.
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEdt'", EditText.class);
    target.tk = Utils.findRequiredViewAsType(source, R.id.tk, "field 'tk'", TextView.class);
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.cb_TKTH = Utils.findRequiredViewAsType(source, R.id.cb_TKTH, "field 'cb_TKTH'", CheckBox.class);
    target.cb_TK = Utils.findRequiredViewAsType(source, R.id.cb_TK, "field 'cb_TK'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because target was nulled by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackLayout = null;
    target.kfLayout = null;
    target.submit = null;
    target.contentEdt = null;
    target.tk = null;
    target.cb_selectAll = null;
    target.cb_TKTH = null;
    target.cb_TK = null;

    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
