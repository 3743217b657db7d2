/*
 * Connects RegistSuccessActivity's annotated fields and click handler to views in its layout. The
 * constructor finds the arrow image and next button and assigns them to the activity. It then
 * gives the next button, the skip title item and the back text debouncing click listeners that all
 * call onViewClicked. The three view references are kept so unbind can detach those listeners and
 * clear the activity's fields, and unbind works only once.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class RegistSuccessActivity_ViewBinding implements Unbinder {
  private RegistSuccessActivity target;

  private View registNextBtnView;
  private View titleIv1View;
  private View tvBackView;

  @UiThread
  public RegistSuccessActivity_ViewBinding(RegistSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSuccessActivity_ViewBinding(final RegistSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field in the message.
    target.regist_arrow_iv = Utils.findRequiredViewAsType(source, R.id.regist_arrow_iv, "field 'regist_arrow_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regist_next_btn, "field 'regist_next_btn' and method 'onViewClicked'");
    target.regist_next_btn = Utils.castView(view, R.id.regist_next_btn, "field 'regist_next_btn'", ImageView.class);
    registNextBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    RegistSuccessActivity target = this.target;
    // A second call finds target null and throws, which keeps unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_arrow_iv = null;
    target.regist_next_btn = null;

    // Removing the listeners releases the inner classes that hold the activity.
    registNextBtnView.setOnClickListener(null);
    registNextBtnView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
