/*
 * Binds the dialog's wheel by id and routes clicks on the confirm view to onViewClicked through
 * ButterKnife's debouncing listener. unbind clears the wheel field and detaches that click
 * listener.
 */
package com.bellaza.ole.memberclass.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;

public class RecreationClubCheckDialog_ViewBinding implements Unbinder {
  private RecreationClubCheckDialog target;

  private View tvConfirmView;

  @UiThread
  public RecreationClubCheckDialog_ViewBinding(final RecreationClubCheckDialog target, View source) {
    this.target = target;

    View view;
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_picker, "field 'wheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // The view is kept in tvConfirmView so that unbind can remove this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecreationClubCheckDialog target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelPicker = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
