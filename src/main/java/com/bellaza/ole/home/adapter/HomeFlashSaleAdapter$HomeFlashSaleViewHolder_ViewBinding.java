/*
 * Ties the flash-sale holder's title text and page banner to the views with matching ids under a
 * source view, and clears them again. The constructor fills both fields and unbind sets them to
 * null. A second unbind throws, because the stored target is already null by then.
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

public class HomeFlashSaleAdapter$HomeFlashSaleViewHolder_ViewBinding implements Unbinder {
  private HomeFlashSaleAdapter.HomeFlashSaleViewHolder target;

  @UiThread
  public HomeFlashSaleAdapter$HomeFlashSaleViewHolder_ViewBinding(
      HomeFlashSaleAdapter.HomeFlashSaleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when no view of this id and class is found, and the field name goes into
    // the message.
    target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlashSaleAdapter.HomeFlashSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sgjx_title = null;
    target.sgjx_layout = null;
  }
}
