/*
 * Wires the nine views of a MemberClassItemViewHolder to their ids in the item layout and releases
 * them again. The constructor resolves each id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or has another type. It assigns each view straight into the holder's
 * package-visible fields. unbind clears its own target first, then nulls the same fields.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassItemAdapter$MemberClassItemViewHolder_ViewBinding implements Unbinder {
  private MemberClassItemAdapter.MemberClassItemViewHolder target;

  /**
   * The UiThread annotation marks this constructor for the main thread, since it reads the view
   * hierarchy.
   */
  @UiThread
  public MemberClassItemAdapter$MemberClassItemViewHolder_ViewBinding(
      MemberClassItemAdapter.MemberClassItemViewHolder target, View source) {
    this.target = target;

    target.im_bg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'im_bg'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.tx_member = Utils.findRequiredViewAsType(source, R.id.tx_member, "field 'tx_member'", TextView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.tx_view = Utils.findRequiredViewAsType(source, R.id.tx_view, "field 'tx_view'", TextView.class);
    target.tx_collect = Utils.findRequiredViewAsType(source, R.id.tx_collect, "field 'tx_collect'", TextView.class);
    target.tx_video_time = Utils.findRequiredViewAsType(source, R.id.tx_video_time, "field 'tx_video_time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassItemAdapter.MemberClassItemViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor: a field bound there but not cleared here keeps
    // its view referenced.
    target.im_bg = null;
    target.rl_video = null;
    target.tx_member = null;
    target.tx_title = null;
    target.tx_time = null;
    target.tx_view = null;
    target.tx_collect = null;
    target.tx_video_time = null;
    target.content = null;
  }
}
