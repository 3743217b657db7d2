/*
 * Connects MarkNavFragment's four view fields to views from the inflated layout and sets them back
 * to null on unbind. unbind works only once per binding.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarkNavFragment_ViewBinding implements Unbinder {
  private MarkNavFragment target;

  @UiThread
  public MarkNavFragment_ViewBinding(MarkNavFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img_backgroud2 = Utils.findRequiredViewAsType(source, R.id.img_backgroud2, "field 'img_backgroud2'", ImageView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkNavFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backgroud = null;
    target.recycler = null;
    target.img_backgroud2 = null;
    target.recycler2 = null;
  }
}
