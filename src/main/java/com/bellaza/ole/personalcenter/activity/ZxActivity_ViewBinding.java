/*
 * Fills ZxActivity's WebView and button-bar fields from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws,
 * because the first call drops the target reference.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ZxActivity_ViewBinding implements Unbinder {
  private ZxActivity target;

  @UiThread
  public ZxActivity_ViewBinding(ZxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxActivity_ViewBinding(ZxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view there has another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.bootom_btn = Utils.findRequiredViewAsType(source, R.id.bootom_btn, "field 'bootom_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bootom_btn = null;
  }
}
