/*
 * Binds seven views from AboutActivity's layout into the activity's fields, and clears those
 * fields again when unbind is called. The one-argument constructor searches the window's decor
 * view. Unbinding works only once: the first call sets target to null, so a second call throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is null after unbind, and unbind uses that to detect a repeated
   * call.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing under source or the view is not of
    // the given class, so the layout must contain all seven ids with these types.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.ll_ptxy_ole = Utils.findRequiredViewAsType(source, R.id.ll_ptxy_ole, "field 'll_ptxy_ole'", LinearLayout.class);
    target.ll_yssm_ole = Utils.findRequiredViewAsType(source, R.id.ll_yssm_ole, "field 'll_yssm_ole'", LinearLayout.class);
    target.ll_hyzc_hrt = Utils.findRequiredViewAsType(source, R.id.ll_hyzc_hrt, "field 'll_hyzc_hrt'", LinearLayout.class);
    target.ll_fwxy_hrt = Utils.findRequiredViewAsType(source, R.id.ll_fwxy_hrt, "field 'll_fwxy_hrt'", LinearLayout.class);
    target.ll_yszc_hrt = Utils.findRequiredViewAsType(source, R.id.ll_yszc_hrt, "field 'll_yszc_hrt'", LinearLayout.class);
    target.certification_tv = Utils.findRequiredViewAsType(source, R.id.certification_tv, "field 'certification_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    // Nulling each field releases the activity's references to the view tree once binding ends.
    target.versionTv = null;
    target.ll_ptxy_ole = null;
    target.ll_yssm_ole = null;
    target.ll_hyzc_hrt = null;
    target.ll_fwxy_hrt = null;
    target.ll_yszc_hrt = null;
    target.certification_tv = null;
  }
}
