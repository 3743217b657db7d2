/*
 * Finds twelve child views of a HomeMemberClassViewHolder's item view by id, writes them into the
 * holder's fields, and sets them back to null on unbind. Every lookup is required, so a missing id
 * makes the constructor throw with a message that names the field. unbind may run only once per
 * binding. It clears its own reference to the holder first, so a second call throws
 * IllegalStateException.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeMemberClassAdapter$HomeMemberClassViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HomeMemberClassAdapter.HomeMemberClassViewHolder target;

  @UiThread
  public HomeMemberClassAdapter$HomeMemberClassViewHolder_ViewBinding(HomeMemberClassAdapter.HomeMemberClassViewHolder target,
      View source) {
    this.target = target;

    // The lookups run in field order, so the first missing id stops the constructor and leaves the
    // later fields unset.
    target.tv_memberClass_title = Utils.findRequiredViewAsType(source, R.id.tv_memberClass_title, "field 'tv_memberClass_title'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tx_integral = Utils.findRequiredViewAsType(source, R.id.tx_integral, "field 'tx_integral'", TextView.class);
    target.tx_member = Utils.findRequiredViewAsType(source, R.id.tx_member, "field 'tx_member'", TextView.class);
    target.im_head_view = Utils.findRequiredViewAsType(source, R.id.im_head_view, "field 'im_head_view'", ImageView.class);
    target.tx_head_title = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'tx_head_title'", TextView.class);
    target.tx_head_time = Utils.findRequiredViewAsType(source, R.id.tx_head_time, "field 'tx_head_time'", TextView.class);
    target.tx_vip = Utils.findRequiredViewAsType(source, R.id.tx_vip, "field 'tx_vip'", TextView.class);
    target.tx_confim = Utils.findRequiredViewAsType(source, R.id.tx_confim, "field 'tx_confim'", TextView.class);
    target.recycler_class = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recycler_class'", RecyclerView.class);
    // The title bar uses the same id name as in the integral-store layout, but it is found only
    // within this item's own view tree.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberClassAdapter.HomeMemberClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no views after
    // unbind.
    target.tv_memberClass_title = null;
    target.ll_head = null;
    target.rl_head = null;
    target.tx_integral = null;
    target.tx_member = null;
    target.im_head_view = null;
    target.tx_head_title = null;
    target.tx_head_time = null;
    target.tx_vip = null;
    target.tx_confim = null;
    target.recycler_class = null;
    target.rl_tite = null;
  }
}
