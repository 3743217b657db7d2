/*
 * Binds NewWebViewFragment.mWebView to the baseWebView view inside the given source view and
 * clears that field on unbind. The target reference is dropped first, so a second unbind throws
 * IllegalStateException.
 */
package com.bellaza.ole.webaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class NewWebViewFragment_ViewBinding implements Unbinder {
  private NewWebViewFragment target;

  @UiThread
  public NewWebViewFragment_ViewBinding(NewWebViewFragment target, View source) {
    this.target = target;

    // Throws when the source view has no baseWebView or that view is not a BaseWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.baseWebView, "field 'mWebView'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
