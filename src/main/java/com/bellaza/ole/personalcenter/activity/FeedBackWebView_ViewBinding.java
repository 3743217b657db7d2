/*
 * Connects FeedBackWebView's webView field to the view with id R.id.webView for ButterKnife. The
 * one-argument constructor searches the activity's window decor view; the two-argument one
 * searches the view it is given, and the lookup fails if the view is missing. unbind drops both
 * the field and this binding's reference to the activity.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FeedBackWebView_ViewBinding implements Unbinder {
  private FeedBackWebView target;

  @UiThread
  public FeedBackWebView_ViewBinding(FeedBackWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackWebView_ViewBinding(FeedBackWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackWebView target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
