/*
 * Binds the views of a SpecialDeatail1Activity2 screen into the activity's fields. The
 * two-argument constructor looks up nine views under a root view and assigns each one to a
 * matching field. These include a BaseWebView, a bottom layout, three text views, two image
 * buttons, a HeadZoomView and an image. There are no click handlers here. unbind nulls the fields
 * and can be called only once.
 */
package com.bellaza.ole.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.information.view.HeadZoomView;

public class SpecialDeatail1Activity2_ViewBinding implements Unbinder {
  private SpecialDeatail1Activity2 target;

  @UiThread
  public SpecialDeatail1Activity2_ViewBinding(SpecialDeatail1Activity2 target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDeatail1Activity2_ViewBinding(SpecialDeatail1Activity2 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view has another type.
    // The quoted field name in the call identifies which lookup failed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
    target.plTxt = Utils.findRequiredViewAsType(source, R.id.pl_txt, "field 'plTxt'", TextView.class);
    target.scTxt = Utils.findRequiredViewAsType(source, R.id.sc_txt, "field 'scTxt'", TextView.class);
    target.dzTxt = Utils.findRequiredViewAsType(source, R.id.dz_txt, "field 'dzTxt'", TextView.class);
    target.scIbtn = Utils.findRequiredViewAsType(source, R.id.sc_image, "field 'scIbtn'", ImageButton.class);
    target.dzIbtn = Utils.findRequiredViewAsType(source, R.id.dz_image, "field 'dzIbtn'", ImageButton.class);
    target.headZoomView = Utils.findRequiredViewAsType(source, R.id.head_zoomview, "field 'headZoomView'", HeadZoomView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv, "field 'headImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDeatail1Activity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call hits the check above and
    // throws instead of clearing the fields again.
    this.target = null;

    // Clearing every bound field releases the activity's references to its views after unbinding.
    target.webView = null;
    target.bottom = null;
    target.plTxt = null;
    target.scTxt = null;
    target.dzTxt = null;
    target.scIbtn = null;
    target.dzIbtn = null;
    target.headZoomView = null;
    target.headImage = null;
  }
}
