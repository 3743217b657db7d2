/*
 * Connects a StoreViewHoder's five view fields to the views inside one store card, and later
 * clears them. The constructor looks up each id under the given source view and assigns the
 * result. StoreViewHoder's own constructor starts this binding through ButterKnife.bind.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class StoreActivity$StoreViewHoder_ViewBinding implements Unbinder {
  private StoreActivity.StoreViewHoder target;

  /**
   * Each lookup fails at once if the card layout lacks the id or holds a view of another type, so
   * the layout and these fields must change together.
   */
  @UiThread
  public StoreActivity$StoreViewHoder_ViewBinding(StoreActivity.StoreViewHoder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_store_fjmd_image, "field 'imageView'", ImageView.class);
    target.tv_store_fjmd_name = Utils.findRequiredViewAsType(source, R.id.tv_store_fjmd_name, "field 'tv_store_fjmd_name'", TextView.class);
    target.tv_store_fjmd_address = Utils.findRequiredViewAsType(source, R.id.tv_store_fjmd_address, "field 'tv_store_fjmd_address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CardView.class);
    target.im_bag = Utils.findRequiredViewAsType(source, R.id.im_bag, "field 'im_bag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity.StoreViewHoder target = this.target;
    // The first call nulls target, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_store_fjmd_name = null;
    target.tv_store_fjmd_address = null;
    target.content = null;
    target.im_bag = null;
  }
}
