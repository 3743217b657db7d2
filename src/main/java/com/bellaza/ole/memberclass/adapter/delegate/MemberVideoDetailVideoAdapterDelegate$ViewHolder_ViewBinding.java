/*
 * Connects the video header holder's fields to the views inside one inflated item. The constructor
 * looks up each view by id and stores it on the holder, and unbind releases them. The holder's
 * constructor runs this through ButterKnife.bind, so every field is set before onBindViewHolder
 * reads it.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.bellaza.ole.R;

public class MemberVideoDetailVideoAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MemberVideoDetailVideoAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberVideoDetailVideoAdapterDelegate$ViewHolder_ViewBinding(
      MemberVideoDetailVideoAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type, so a layout mismatch shows up when the holder is created.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
    target.ivVideoMask = Utils.findRequiredViewAsType(source, R.id.iv_video_mask, "field 'ivVideoMask'", ImageView.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_second_name = Utils.findRequiredViewAsType(source, R.id.tx_second_name, "field 'tx_second_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVideoDetailVideoAdapterDelegate.ViewHolder target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item's views.
    target.jzvdStd = null;
    target.ivVideoMask = null;
    target.rlVideoContainer = null;
    target.tx_name = null;
    target.tx_second_name = null;
  }
}
