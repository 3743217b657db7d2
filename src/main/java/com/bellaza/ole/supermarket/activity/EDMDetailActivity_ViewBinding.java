/*
 * Binds EDMDetailActivity's annotated fields. The constructors look up each view by id under the
 * given root, or under the window's decor view, and assign it to the matching field, failing if a
 * view is missing or has the wrong type. unbind reverses this by nulling every field and may run
 * only once.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class EDMDetailActivity_ViewBinding implements Unbinder {
  private EDMDetailActivity target;

  @UiThread
  public EDMDetailActivity_ViewBinding(EDMDetailActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDMDetailActivity_ViewBinding(EDMDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    // The quoted text names the field in that error.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.line_tv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'line_tv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
    target.plTxt = Utils.findRequiredViewAsType(source, R.id.pl_txt, "field 'plTxt'", TextView.class);
    target.scTxt = Utils.findRequiredViewAsType(source, R.id.sc_txt, "field 'scTxt'", TextView.class);
    target.dzTxt = Utils.findRequiredViewAsType(source, R.id.dz_txt, "field 'dzTxt'", TextView.class);
    target.scIbtn = Utils.findRequiredViewAsType(source, R.id.sc_image, "field 'scIbtn'", ImageButton.class);
    target.dzIbtn = Utils.findRequiredViewAsType(source, R.id.dz_image, "field 'dzIbtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDMDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.title_tv = null;
    target.line_tv = null;
    target.webview = null;
    target.bottom = null;
    target.plTxt = null;
    target.scTxt = null;
    target.dzTxt = null;
    target.scIbtn = null;
    target.dzIbtn = null;
  }
}
