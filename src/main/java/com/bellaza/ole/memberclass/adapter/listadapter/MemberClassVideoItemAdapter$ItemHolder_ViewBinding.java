/*
 * Binds a MemberClassVideoItemAdapter.ItemHolder to its views. The constructor looks up seven
 * views by id in the source view and stores them in the holder's fields. unbind() sets those
 * fields back to null. ButterKnife throws if no view has one of the ids, or if a view is of the
 * wrong type, so the item layout must contain every id used here.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassVideoItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a second unbind call is detected and
   * rejected.
   */
  private MemberClassVideoItemAdapter.ItemHolder target;

  @UiThread
  public MemberClassVideoItemAdapter$ItemHolder_ViewBinding(MemberClassVideoItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.im_bg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'im_bg'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // content is fetched as a plain View, so any widget type is accepted for that id.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_bg = null;
    target.rlVideo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvVideoTime = null;
    target.rlHead = null;
    target.content = null;
  }
}
