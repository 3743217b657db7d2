/*
 * Fills the fragment's view fields from an inflated layout and later empties them again. The
 * constructor looks up eight views by resource id and stores each one in the fragment. unbind sets
 * every field back to null, and it can succeed only once per binding object.
 */
package com.bellaza.ole.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PicTxtDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. It is cleared first in unbind, so a second call
   * finds null and throws instead of running twice.
   */
  private PicTxtDetailFragment target;

  @UiThread
  public PicTxtDetailFragment_ViewBinding(PicTxtDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // so the layout must contain all eight views. The quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    target.sellUnitTv = Utils.findRequiredViewAsType(source, R.id.sellUnit_tv, "field 'sellUnitTv'", TextView.class);
    target.shelfLifeTv = Utils.findRequiredViewAsType(source, R.id.shelfLife_tv, "field 'shelfLifeTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.temControlTv = Utils.findRequiredViewAsType(source, R.id.temperatureControl_tv, "field 'temControlTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicTxtDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.contentLayout = null;
    target.brandTv = null;
    target.placeTv = null;
    target.sellUnitTv = null;
    target.shelfLifeTv = null;
    target.specTv = null;
    target.temControlTv = null;
  }
}
