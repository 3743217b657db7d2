/*
 * Binds the publish text, comment box, tip text and picture list of
 * ActivityRetrospectCommentActivity by id, and clears them all in unbind, which throws if called
 * twice.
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

public class ActivityRetrospectCommentActivity_ViewBinding implements Unbinder {
  private ActivityRetrospectCommentActivity target;

  @UiThread
  public ActivityRetrospectCommentActivity_ViewBinding(ActivityRetrospectCommentActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRetrospectCommentActivity_ViewBinding(ActivityRetrospectCommentActivity target,
      View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is of the wrong type, so no
    // field is left null after binding.
    target.title_iv_1 = Utils.findRequiredViewAsType(source, R.id.title_iv_1, "field 'title_iv_1'", TextView.class);
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.comment_tip = Utils.findRequiredViewAsType(source, R.id.comment_tip, "field 'comment_tip'", TextView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectCommentActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_1 = null;
    target.comment_edit = null;
    target.comment_tip = null;
    target.recycler_pic = null;
  }
}
