/*
 * Looks up the advertisement image view by id and stores it in the holder when constructed,
 * failing if the id is absent. Unbind clears the view and the stored target, so a second unbind
 * throws.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeAdverAdapter$AdverViewHolder_ViewBinding implements Unbinder {
  private HomeAdverAdapter.AdverViewHolder target;

  @UiThread
  public HomeAdverAdapter$AdverViewHolder_ViewBinding(HomeAdverAdapter.AdverViewHolder target,
      View source) {
    this.target = target;

    target.im_adver = Utils.findRequiredViewAsType(source, R.id.im_adver, "field 'im_adver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdverAdapter.AdverViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_adver = null;
  }
}
