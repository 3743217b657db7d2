/*
 * Fills an ApplyClassListAdapter.ViewHolder's banner, title, date, location and status fields from
 * its inflated row view, and clears them again on unbind. The holder's constructor reaches this
 * through ButterKnife.bind, so the lookups happen once per created holder rather than once per
 * bind.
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

public class ApplyClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyClassListAdapter.ViewHolder target;

  @UiThread
  public ApplyClassListAdapter$ViewHolder_ViewBinding(ApplyClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type stops here with an exception that names the field.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyClassListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivBanner = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.tvStatus = null;
  }
}
