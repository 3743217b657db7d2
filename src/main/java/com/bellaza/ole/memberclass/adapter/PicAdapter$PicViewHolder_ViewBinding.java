/*
 * Wires a PicAdapter.PicViewHolder to its item views. The constructor finds the three views inside
 * the inflated item and stores them in the holder's fields, and unbind drops those references
 * again, once per binding.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private PicAdapter.PicViewHolder target;

  @UiThread
  public PicAdapter$PicViewHolder_ViewBinding(PicAdapter.PicViewHolder target, View source) {
    this.target = target;

    target.im_pic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'im_pic'", ImageView.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAdapter.PicViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_pic = null;
    target.im_delete = null;
    target.rl_item = null;
  }
}
