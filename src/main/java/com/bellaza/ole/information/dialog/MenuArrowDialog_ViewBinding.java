/*
 * Connects MenuArrowDialog to its layout: it fills the two image fields and two counter fields,
 * and sends clicks on the comment and like areas to onViewClicked, which tells them apart by view
 * id. Every lookup is required, so a layout missing any of these ids fails at bind time rather
 * than later on use.
 */
package com.bellaza.ole.information.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MenuArrowDialog_ViewBinding implements Unbinder {
  private MenuArrowDialog target;

  private View rlCommendView;

  private View rlThumbRecordView;

  @UiThread
  public MenuArrowDialog_ViewBinding(final MenuArrowDialog target, View source) {
    this.target = target;

    View view;
    target.ivCommend = Utils.findRequiredViewAsType(source, R.id.iv_commend, "field 'ivCommend'", ImageView.class);
    target.ivThumbRecord = Utils.findRequiredViewAsType(source, R.id.iv_thumb_record, "field 'ivThumbRecord'", ImageView.class);
    target.tvCommendCount = Utils.findRequiredViewAsType(source, R.id.tv_commend_count, "field 'tvCommendCount'", TextView.class);
    target.tvThumbCount = Utils.findRequiredViewAsType(source, R.id.tv_thumb_count, "field 'tvThumbCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commend, "method 'onViewClicked'");
    rlCommendView = view;
    // Debounced, so quick repeat taps on the comment area reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_thumb_record, "method 'onViewClicked'");
    rlThumbRecordView = view;
    // Same debouncing for the like area, so a double tap triggers only one like callback and one
    // redraw.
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
    MenuArrowDialog target = this.target;
    // unbind may run only once; it clears the four view fields and detaches both click listeners
    // so the dialog no longer holds the layout's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommend = null;
    target.ivThumbRecord = null;
    target.tvCommendCount = null;
    target.tvThumbCount = null;

    rlCommendView.setOnClickListener(null);
    rlCommendView = null;
    rlThumbRecordView.setOnClickListener(null);
    rlThumbRecordView = null;
  }
}
