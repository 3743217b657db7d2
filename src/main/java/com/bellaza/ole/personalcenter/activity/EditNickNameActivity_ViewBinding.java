/*
 * Binds the nickname input to the activity's nickName_et field and sends clicks on the title back
 * layout and the title icon to the activity's onViewClicked. It follows the same lookup,
 * listener-tracking and single-unbind rules as the address binding.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View view2131298946;

  private View view2131298950;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is nickname_et while the field is nickName_et; the message string names the
    // field in the exception raised if the view is missing.
    target.nickName_et = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nickName_et'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click targets feed one handler, which must distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    view2131298950 = view;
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
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes any repeated unbind call throw.
    this.target = null;

    target.nickName_et = null;

    view2131298946.setOnClickListener(null);
    view2131298946 = null;
    view2131298950.setOnClickListener(null);
    view2131298950 = null;
  }
}
