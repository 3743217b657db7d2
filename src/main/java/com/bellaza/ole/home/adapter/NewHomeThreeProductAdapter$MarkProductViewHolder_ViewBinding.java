/*
 * Wires a MarkProductViewHolder to its inflated row. The constructor looks up four views by id and
 * stores them in the holder's fields, and unbind sets those fields back to null. The constructor
 * must run before unbind, and unbind may run only once per instance.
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

public class NewHomeThreeProductAdapter$MarkProductViewHolder_ViewBinding implements Unbinder {
  private NewHomeThreeProductAdapter.MarkProductViewHolder target;

  @UiThread
  public NewHomeThreeProductAdapter$MarkProductViewHolder_ViewBinding(
      NewHomeThreeProductAdapter.MarkProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout lacking any of these ids therefore fails when the holder is
    // created.
    target.recommendGoodsRv = Utils.findRequiredViewAsType(source, R.id.recommendGoodsRv, "field 'recommendGoodsRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jt = Utils.findRequiredViewAsType(source, R.id.jt, "field 'jt'", ImageView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeThreeProductAdapter.MarkProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind call hits the check above.
    this.target = null;

    target.recommendGoodsRv = null;
    target.title = null;
    target.jt = null;
    target.rl_tite = null;
  }
}
