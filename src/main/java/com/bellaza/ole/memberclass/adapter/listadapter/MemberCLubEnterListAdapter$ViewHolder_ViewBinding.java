/*
 * Fills the image and name fields of the club entrance row holder from views found by id and type,
 * and nulls them on unbind. Calling unbind twice throws, since the holder reference is cleared
 * first.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberCLubEnterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCLubEnterListAdapter.ViewHolder target;

  @UiThread
  public MemberCLubEnterListAdapter$ViewHolder_ViewBinding(MemberCLubEnterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout without iv_club or tv_club_name, or with other widget types there, fails when
    // the holder is created.
    target.ivClub = Utils.findRequiredViewAsType(source, R.id.iv_club, "field 'ivClub'", ImageView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCLubEnterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClub = null;
    target.tvClubName = null;
  }
}
