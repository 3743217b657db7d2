/*
 * Assigns the three row views of a PicViewHolder by id from its inflated layout, and clears them
 * again on unbind.
 */
package com.bellaza.ole.personalcenter.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class OleAfterSalePicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private OleAfterSalePicAdapter.PicViewHolder target;

  @UiThread
  public OleAfterSalePicAdapter$PicViewHolder_ViewBinding(OleAfterSalePicAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is absent from source or the view is
    // not of the given type.
    target.im_pic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'im_pic'", ImageView.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OleAfterSalePicAdapter.PicViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_pic = null;
    target.im_delete = null;
    target.rl_item = null;
  }
}
