/*
 * Fills the row holder's avatar image and two text fields with views found by id inside the row
 * view, and nulls them again in unbind. Unlike the activity binding, the only constructor takes an
 * explicit source view, the row's itemView.
 */
package com.bellaza.ole.invitation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationListAdapter$InvitationUserListViewHolder_ViewBinding implements Unbinder {
  private InvitationListAdapter.InvitationUserListViewHolder target;

  @UiThread
  public InvitationListAdapter$InvitationUserListViewHolder_ViewBinding(
      InvitationListAdapter.InvitationUserListViewHolder target, View source) {
    this.target = target;

    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListAdapter.InvitationUserListViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_head = null;
    target.tx_name = null;
    target.tx_time = null;
  }
}
