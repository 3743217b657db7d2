/*
 * Binds CommentEditDialog's views and its send click, and undoes that binding in unbind. Each
 * lookup is required, so a layout missing edit_text, tv_edit_count or tv_send fails at bind time
 * rather than later.
 */
package com.bellaza.ole.information.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CommentEditDialog_ViewBinding implements Unbinder {
  private CommentEditDialog target;

  private View viewTvSend;

  @UiThread
  public CommentEditDialog_ViewBinding(CommentEditDialog target) {
    // Without an explicit root, this searches the dialog's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentEditDialog_ViewBinding(final CommentEditDialog target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tvEditCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps one tap
    // from sending twice.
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
    CommentEditDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvEditCount = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
