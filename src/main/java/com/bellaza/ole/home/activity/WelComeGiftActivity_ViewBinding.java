/*
 * Binds WelComeGiftActivity's progress bar and web view by id from a root view and clears them on
 * unbind; a missing view or a wrong view type fails while binding.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class WelComeGiftActivity_ViewBinding implements Unbinder {
  private WelComeGiftActivity target;

  @UiThread
  public WelComeGiftActivity_ViewBinding(WelComeGiftActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeGiftActivity_ViewBinding(WelComeGiftActivity target, View source) {
    this.target = target;

    target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeGiftActivity target = this.target;
    // A second unbind throws because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg = null;
    target.webView = null;
  }
}
