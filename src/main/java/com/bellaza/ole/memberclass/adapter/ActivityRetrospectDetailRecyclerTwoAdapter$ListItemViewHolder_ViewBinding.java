/*
 * Looks up the eight views of a comment row by id: the image grid, the single image, the avatar,
 * the name, time and text, the like count and the like icon. It assigns each one to the matching
 * holder field. Each lookup throws if its id is missing or belongs to another view type, so the
 * row layout must contain all eight. unbind nulls every field and releases the holder.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityRetrospectDetailRecyclerTwoAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is cleared on unbind so that a repeated unbind can be
   * detected.
   */
  private ActivityRetrospectDetailRecyclerTwoAdapter.ListItemViewHolder target;

  @UiThread
  public ActivityRetrospectDetailRecyclerTwoAdapter$ListItemViewHolder_ViewBinding(
      ActivityRetrospectDetailRecyclerTwoAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // The grid container that onBindViewHolder fills with one ImageView per URL when a comment has
    // several images.
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_comment_txt, "field 'tvCommentTxt'", TextView.class);
    target.tvThumbAmount = Utils.findRequiredViewAsType(source, R.id.tv_thumb_amount, "field 'tvThumbAmount'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.im_single = Utils.findRequiredViewAsType(source, R.id.im_single, "field 'im_single'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectDetailRecyclerTwoAdapter.ListItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexBoxLayout = null;
    target.ivHeader = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentTxt = null;
    target.tvThumbAmount = null;
    target.ivThumb = null;
    target.im_single = null;
  }
}
