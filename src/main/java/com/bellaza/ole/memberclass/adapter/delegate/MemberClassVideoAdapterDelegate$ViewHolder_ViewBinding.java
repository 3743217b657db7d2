/*
 * Connects each view field of a MemberClassVideoAdapterDelegate.ViewHolder to its view in an item
 * layout, and clears those fields again later. The constructor looks up ten views by resource id
 * under the source view and casts each one to the field's type. unbind sets the same ten fields to
 * null, so the holder stops referencing the views. Bindings exist from construction until the
 * single allowed unbind call.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassVideoAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null in unbind, and a null value marks the
   * bindings as already cleared.
   */
  private MemberClassVideoAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberClassVideoAdapterDelegate$ViewHolder_ViewBinding(MemberClassVideoAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's Utils fails with an exception if the id is absent or the view has another
    // type. The quoted field name only labels that error message.
    target.recyclerClass = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recyclerClass'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imHeadView = Utils.findRequiredViewAsType(source, R.id.im_head_view, "field 'imHeadView'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llVideoTime = Utils.findRequiredViewAsType(source, R.id.ll_video_time, "field 'llVideoTime'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvMemberClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_memberClass_title, "field 'tvMemberClassTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoAdapterDelegate.ViewHolder target = this.target;
    // A second unbind call throws here instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the null check above catches any later call.
    this.target = null;

    target.recyclerClass = null;
    target.rlTitle = null;
    target.imHeadView = null;
    target.tvVideoTime = null;
    target.tvHeadTitle = null;
    target.tvDesc = null;
    target.llVideoTime = null;
    target.rlHead = null;
    target.llHead = null;
    target.tvMemberClassTitle = null;
  }
}
