/*
 * Binds the floor row holder's container, title, subtitle and banner fields to views found by id
 * in the row view, and releases them in unbind. The target is nulled before the fields, so the
 * state check at the top of unbind rejects a repeat call. The constructor runs on the UI thread
 * and expects every id to be present.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class FloorTimerOneAdapter$FloorTimerOneHolder_ViewBinding implements Unbinder {
  private FloorTimerOneAdapter.FloorTimerOneHolder target;

  @UiThread
  public FloorTimerOneAdapter$FloorTimerOneHolder_ViewBinding(FloorTimerOneAdapter.FloorTimerOneHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    // The banner view is stored as a ConvenientBanner, so the layout must declare that type for
    // this id.
    target.cb_content_container = Utils.findRequiredViewAsType(source, R.id.cb_content_container, "field 'cb_content_container'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimerOneAdapter.FloorTimerOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tv_title = null;
    target.tx_subtitle = null;
    target.cb_content_container = null;
  }
}
