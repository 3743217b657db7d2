/*
 * Binds a banner page's image and product list views from the page view inflated in createView,
 * which calls ButterKnife.bind. Lookups throw if the page layout lacks an id or has a view of the
 * wrong type. unbind clears both fields and throws if called twice.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorBannerProductThreeAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
  private FloorBannerProductThreeAdapter.SGJXItemHolderView target;

  @UiThread
  public FloorBannerProductThreeAdapter$SGJXItemHolderView_ViewBinding(FloorBannerProductThreeAdapter.SGJXItemHolderView target,
      View source) {
    this.target = target;

    // Fields stay null until this runs, so UpdateUI on the page holder depends on createView
    // having bound them first.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorBannerProductThreeAdapter.SGJXItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSgjxImage = null;
    target.recycler_goods = null;
  }
}
