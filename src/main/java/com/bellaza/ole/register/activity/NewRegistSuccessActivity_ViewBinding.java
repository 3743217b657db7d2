/*
 * Binds NewRegistSuccessActivity's views and clicks. The constructor looks up each required view
 * under the source view and stores four of them in the activity's fields. It routes clicks on the
 * banner, the go-main button, the title icon and the back text to onViewClicked through debouncing
 * listeners. unbind undoes all of this once; a second call throws.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewRegistSuccessActivity_ViewBinding implements Unbinder {
  private NewRegistSuccessActivity target;

  private View registNextBtnView;

  private View goMainView;

  private View titleIv1View;

  private View tvBackView;

  @UiThread
  public NewRegistSuccessActivity_ViewBinding(NewRegistSuccessActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegistSuccessActivity_ViewBinding(final NewRegistSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A findRequired lookup fails, naming the quoted field or method, when the id is absent from
    // the layout, so the layout and the activity must agree.
    target.regist_arrow_iv = Utils.findRequiredViewAsType(source, R.id.regist_arrow_iv, "field 'regist_arrow_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regist_next_btn, "field 'regist_next_btn' and method 'onViewClicked'");
    target.regist_next_btn = Utils.castView(view, R.id.regist_next_btn, "field 'regist_next_btn'", ImageView.class);
    registNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSucceed = Utils.findRequiredViewAsType(source, R.id.iv_succeed, "field 'ivSucceed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goMain, "field 'goMain' and method 'onViewClicked'");
    target.goMain = Utils.castView(view, R.id.goMain, "field 'goMain'", Button.class);
    goMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_iv_1 and tv_back are kept here only for their listeners and are not assigned to
    // activity fields.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    NewRegistSuccessActivity target = this.target;
    // target also serves as the bound flag: it is cleared first, so any repeat call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_arrow_iv = null;
    target.regist_next_btn = null;
    target.ivSucceed = null;
    target.goMain = null;

    // Removing each listener drops the view's reference back to the activity through the click
    // callbacks.
    registNextBtnView.setOnClickListener(null);
    registNextBtnView = null;
    goMainView.setOnClickListener(null);
    goMainView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
