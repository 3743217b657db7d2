/*
 * Generated ButterKnife binding for the market-floor view holder. The constructor finds the
 * background image, the horizontal list and the title text in the inflated row and stores them in
 * the holder's fields, and unbind clears them again. Each lookup throws if its id is absent or the
 * view has another type.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class SjAdapter$SjAdapterViewHolder_ViewBinding implements Unbinder {
  private SjAdapter.SjAdapterViewHolder target;

  @UiThread
  public SjAdapter$SjAdapterViewHolder_ViewBinding(SjAdapter.SjAdapterViewHolder target,
      View source) {
    this.target = target;

    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjAdapter.SjAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backgroud = null;
    target.recycler = null;
    target.titles = null;
  }
}
