/*
 * Connects ReasonBottomDialog's annotated fields to views found under the dialog's root view and
 * routes taps on the confirm and close views to its onClick. The dialog keeps the returned
 * Unbinder and calls unbind from onDestroy, which detaches listeners and nulls the fields.
 */
package com.bellaza.ole.personalcenter.ui.reasondialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ReasonBottomDialog_ViewBinding implements Unbinder {
  private ReasonBottomDialog target;

  private View tvPickerConfirmView;

  private View ivCloseView;

  /**
   * Each required lookup fails with an exception naming the field if the layout lacks the id, so a
   * renamed view id shows up immediately. The confirm view serves as both a field and a click
   * target, while the close view is only a click target.
   */
  @UiThread
  public ReasonBottomDialog_ViewBinding(final ReasonBottomDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_picker_confirm, "field 'tvPickerConfirm' and method 'onClick'");
    target.tvPickerConfirm = Utils.castView(view, R.id.tv_picker_confirm, "field 'tvPickerConfirm'", TextView.class);
    tvPickerConfirmView = view;
    // The debouncing listener swallows a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this twice throws; removing the listeners keeps the views from holding on to the
   * dialog after it is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReasonBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvPickerConfirm = null;

    tvPickerConfirmView.setOnClickListener(null);
    tvPickerConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
