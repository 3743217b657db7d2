/*
 * Binds the title text, nested RecyclerView and background image of a
 * SuperSjAdapter.SuperSjAdapterrViewHolder to views by id and class, and clears them on unbind. A
 * missing id or a wrong view class makes a lookup throw with the quoted field name. Unbind throws
 * if the binding was already released.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class SuperSjAdapter$SuperSjAdapterrViewHolder_ViewBinding implements Unbinder {
  private SuperSjAdapter.SuperSjAdapterrViewHolder target;

  @UiThread
  public SuperSjAdapter$SuperSjAdapterrViewHolder_ViewBinding(SuperSjAdapter.SuperSjAdapterrViewHolder target,
      View source) {
    this.target = target;

    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    // Looks up the support-library RecyclerView class, which matches the holder's field type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSjAdapter.SuperSjAdapterrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backgroud = null;
    target.recycler = null;
    target.titles = null;
  }
}
