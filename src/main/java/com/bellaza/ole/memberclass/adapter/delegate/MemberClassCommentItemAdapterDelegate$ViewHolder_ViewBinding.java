/*
 * Connects a comment row holder to its layout. The constructor looks up seven views by id in the
 * inflated row, including the FlexboxLayout that holds the comment's images, and assigns them to
 * the holder's fields. findRequiredViewAsType throws if an id is missing or its view has another
 * type. unbind releases every field and may be called only once per binding.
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

public class MemberClassCommentItemAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being bound. It is set to null by unbind, and that null is what the repeat-call
   * check relies on.
   */
  private MemberClassCommentItemAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberClassCommentItemAdapterDelegate$ViewHolder_ViewBinding(MemberClassCommentItemAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_comment_txt, "field 'tvCommentTxt'", TextView.class);
    target.tvThumbAmount = Utils.findRequiredViewAsType(source, R.id.tv_thumb_amount, "field 'tvThumbAmount'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassCommentItemAdapterDelegate.ViewHolder target = this.target;
    // A binding cannot be reused once it is cleared. The field is nulled before the views are
    // released, so a second call always stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views.
    target.flexBoxLayout = null;
    target.ivHeader = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentTxt = null;
    target.tvThumbAmount = null;
    target.ivThumb = null;
  }
}
