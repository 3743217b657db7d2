/*
 * Binds the eight views a CommentItemAdapter.CommentItemViewHolder uses: the image grid, avatar,
 * name, time, text, thumb count, thumb icon and single image. Each is found by id in source and
 * cast to its class, and unbind nulls every one of them. A binding can be cleared only once.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;

public class CommentItemAdapter$CommentItemViewHolder_ViewBinding implements Unbinder {
  private CommentItemAdapter.CommentItemViewHolder target;

  @UiThread
  public CommentItemAdapter$CommentItemViewHolder_ViewBinding(CommentItemAdapter.CommentItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_member_class_comment_item lacks the id or the view's class
    // differs, naming the field in the message.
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
    CommentItemAdapter.CommentItemViewHolder target = this.target;
    // Guards against a second unbind: target is already null then, so it throws rather than
    // clearing nothing.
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
