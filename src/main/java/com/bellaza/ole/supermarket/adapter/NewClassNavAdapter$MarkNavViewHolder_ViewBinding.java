/*
 * Binds the view fields of a MarkNavViewHolder to the views under its item view, and clears them
 * again. The constructor looks up each of the thirteen fields by its resource id under source and
 * casts it to the field's widget type. unbind drops the holder reference first and then nulls
 * every field, so each binding can be undone only once.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewClassNavAdapter$MarkNavViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null once unbind has run, and that is how a
   * second unbind call is detected.
   */
  private NewClassNavAdapter.MarkNavViewHolder target;

  /**
   * Must run on the UI thread. Butter Knife's findRequiredViewAsType throws when an id is absent
   * under source or its view has another type, so a layout missing any of these thirteen views
   * fails here, when the holder is built.
   */
  @UiThread
  public NewClassNavAdapter$MarkNavViewHolder_ViewBinding(NewClassNavAdapter.MarkNavViewHolder target,
      View source) {
    this.target = target;

    target.ry_classify = Utils.findRequiredViewAsType(source, R.id.ry_classify, "field 'ry_classify'", RecyclerView.class);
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
    NewClassNavAdapter.MarkNavViewHolder target = this.target;
    // A repeated unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder keeps no references to the views it was bound to.
    target.ry_classify = null;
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
