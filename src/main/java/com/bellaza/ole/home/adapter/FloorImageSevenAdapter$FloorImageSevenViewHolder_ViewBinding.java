/*
 * Connects the title, subtitle and ConvenientBanner fields of the carousel floor holder to the
 * views in its inflated layout. Each lookup fails when the id is absent or has another view class.
 * unbind clears the fields and the stored holder, and a repeated call throws
 * IllegalStateException.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class FloorImageSevenAdapter$FloorImageSevenViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; after that, the binding counts as used up.
   */
  private FloorImageSevenAdapter.FloorImageSevenViewHolder target;

  @UiThread
  public FloorImageSevenAdapter$FloorImageSevenViewHolder_ViewBinding(
      FloorImageSevenAdapter.FloorImageSevenViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.convenient_banner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenient_banner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorImageSevenAdapter.FloorImageSevenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tx_subtitle = null;
    target.convenient_banner = null;
  }
}
