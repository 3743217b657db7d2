/*
 * Fills and clears the ImageView field of PointHomeImageAdapter.AdverViewHolder. The constructor
 * looks up R.id.im_adver in the inflated item view and stores it on the holder, and unbind drops
 * that reference again.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PointHomeImageAdapter$AdverViewHolder_ViewBinding implements Unbinder {
  private PointHomeImageAdapter.AdverViewHolder target;

  @UiThread
  public PointHomeImageAdapter$AdverViewHolder_ViewBinding(PointHomeImageAdapter.AdverViewHolder target,
      View source) {
    this.target = target;

    target.im_adver = Utils.findRequiredViewAsType(source, R.id.im_adver, "field 'im_adver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeImageAdapter.AdverViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call throws, so the
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_adver = null;
  }
}
