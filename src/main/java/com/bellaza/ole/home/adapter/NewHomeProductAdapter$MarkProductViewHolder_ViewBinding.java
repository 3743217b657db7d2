/*
 * Binds a MarkProductViewHolder to its product grid, title text, jt image and title row by view
 * id, and unbinds by clearing those four fields. Each lookup throws if source lacks the id or the
 * view is of another type.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewHomeProductAdapter$MarkProductViewHolder_ViewBinding implements Unbinder {
  private NewHomeProductAdapter.MarkProductViewHolder target;

  @UiThread
  public NewHomeProductAdapter$MarkProductViewHolder_ViewBinding(
      NewHomeProductAdapter.MarkProductViewHolder target, View source) {
    this.target = target;

    target.recommendGoodsRv = Utils.findRequiredViewAsType(source, R.id.recommendGoodsRv, "field 'recommendGoodsRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jt = Utils.findRequiredViewAsType(source, R.id.jt, "field 'jt'", ImageView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeProductAdapter.MarkProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails on the null check
    // above instead of touching the holder again.
    this.target = null;

    target.recommendGoodsRv = null;
    target.title = null;
    target.jt = null;
    target.rl_tite = null;
  }
}
