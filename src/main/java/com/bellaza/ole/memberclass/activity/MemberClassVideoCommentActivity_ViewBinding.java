/*
 * Binds the comment screen's title text, comment input, tip text and picture list from a view tree
 * onto the activity's fields. unbind() later nulls the same four fields. The one-argument
 * constructor binds from the window's decor view.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassVideoCommentActivity_ViewBinding implements Unbinder {
  private MemberClassVideoCommentActivity target;

  @UiThread
  public MemberClassVideoCommentActivity_ViewBinding(MemberClassVideoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassVideoCommentActivity_ViewBinding(MemberClassVideoCommentActivity target,
      View source) {
    this.target = target;

    target.title_iv_1 = Utils.findRequiredViewAsType(source, R.id.title_iv_1, "field 'title_iv_1'", TextView.class);
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.comment_tip = Utils.findRequiredViewAsType(source, R.id.comment_tip, "field 'comment_tip'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoCommentActivity target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_1 = null;
    target.comment_edit = null;
    target.comment_tip = null;
    target.recycler_pic = null;
  }
}
