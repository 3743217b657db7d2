/*
 * Connects NewMarkNavFragment's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each of the twelve views by id in source, and findRequiredViewAsType throws
 * if a view is absent or of another type, so the layout must contain every id. unbind nulls the
 * same fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewMarkNavFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already cleared.
   */
  private NewMarkNavFragment target;

  @UiThread
  public NewMarkNavFragment_ViewBinding(NewMarkNavFragment target, View source) {
    this.target = target;

    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", ImageView.class);
    target.img_backgroud2 = Utils.findRequiredViewAsType(source, R.id.img_backgroud2, "field 'img_backgroud2'", ImageView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", ImageView.class);
    target.line_background1 = Utils.findRequiredViewAsType(source, R.id.line_background1, "field 'line_background1'", RelativeLayout.class);
    target.line_recycler1 = Utils.findRequiredViewAsType(source, R.id.line_recycler1, "field 'line_recycler1'", RecyclerView.class);
    target.line_img_backgroud1 = Utils.findRequiredViewAsType(source, R.id.line_img_backgroud1, "field 'line_img_backgroud1'", ImageView.class);
    target.line_background2 = Utils.findRequiredViewAsType(source, R.id.line_background2, "field 'line_background2'", RelativeLayout.class);
    target.line_recycler2 = Utils.findRequiredViewAsType(source, R.id.line_recycler2, "field 'line_recycler2'", RecyclerView.class);
    target.line_img_backgroud2 = Utils.findRequiredViewAsType(source, R.id.line_img_backgroud2, "field 'line_img_backgroud2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarkNavFragment target = this.target;
    // The first call clears target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so pressData must not run on it until it is
    // bound again.
    target.img_backgroud = null;
    target.recycler = null;
    target.content1 = null;
    target.img_backgroud2 = null;
    target.recycler2 = null;
    target.content2 = null;
    target.line_background1 = null;
    target.line_recycler1 = null;
    target.line_img_backgroud1 = null;
    target.line_background2 = null;
    target.line_recycler2 = null;
    target.line_img_backgroud2 = null;
  }
}
