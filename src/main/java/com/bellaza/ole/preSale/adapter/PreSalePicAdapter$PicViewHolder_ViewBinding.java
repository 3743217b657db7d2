/*
 * Looks up the three views of a picture row in the inflated layout and stores them in the holder's
 * fields; unbind later clears those fields once.
 */
package com.bellaza.ole.preSale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PreSalePicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private PreSalePicAdapter.PicViewHolder target;

  @UiThread
  public PreSalePicAdapter$PicViewHolder_ViewBinding(PreSalePicAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, and the quoted
    // field name goes into that error, so a layout mismatch shows up when the row is created.
    target.im_pic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'im_pic'", ImageView.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSalePicAdapter.PicViewHolder target = this.target;
    // Because target is cleared just after this check, a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_pic = null;
    target.im_delete = null;
    target.rl_item = null;
  }
}
