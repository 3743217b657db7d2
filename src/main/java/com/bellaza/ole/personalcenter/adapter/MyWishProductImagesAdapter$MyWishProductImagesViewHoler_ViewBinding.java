/*
 * Finds one thumbnail's image view in the source view, stores it in the holder's im_product field,
 * and clears the field on unbind.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MyWishProductImagesAdapter$MyWishProductImagesViewHoler_ViewBinding implements Unbinder {
  private MyWishProductImagesAdapter.MyWishProductImagesViewHoler target;

  @UiThread
  public MyWishProductImagesAdapter$MyWishProductImagesViewHoler_ViewBinding(MyWishProductImagesAdapter.MyWishProductImagesViewHoler target,
      View source) {
    this.target = target;

    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishProductImagesAdapter.MyWishProductImagesViewHoler target = this.target;
    // Unbind can run once per binding; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_product = null;
  }
}
