/*
 * Connects the three views of PointHomeProductsTwoAdapter.BannerProductOneViewHolder to their
 * fields. The constructor finds the background RelativeLayout, the banner ImageView and the nested
 * RecyclerView by id in the item view, and unbind sets each field back to null so the holder stops
 * referring to them.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PointHomeProductsTwoAdapter$BannerProductOneViewHolder_ViewBinding implements Unbinder {
  private PointHomeProductsTwoAdapter.BannerProductOneViewHolder target;

  @UiThread
  public PointHomeProductsTwoAdapter$BannerProductOneViewHolder_ViewBinding(
      PointHomeProductsTwoAdapter.BannerProductOneViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type under that id, makes the lookup throw with the
    // quoted field name in its message.
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeProductsTwoAdapter.BannerProductOneViewHolder target = this.target;
    // Since target is cleared before the fields are, a second unbind call throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_background = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
