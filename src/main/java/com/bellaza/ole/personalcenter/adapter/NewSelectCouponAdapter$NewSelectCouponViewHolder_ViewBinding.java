/*
 * Looks up the ten child views of one coupon row by resource id and stores each into the matching
 * field of the view holder, cast to its widget type. The constructor must run first, with the
 * row's root view as source. unbind then nulls every field it filled, and it works only once: a
 * second call finds the target already cleared and throws.
 */
package com.bellaza.ole.personalcenter.adapter;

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

public class NewSelectCouponAdapter$NewSelectCouponViewHolder_ViewBinding implements Unbinder {
  private NewSelectCouponAdapter.NewSelectCouponViewHolder target;

  @UiThread
  public NewSelectCouponAdapter$NewSelectCouponViewHolder_ViewBinding(NewSelectCouponAdapter.NewSelectCouponViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field, rather than leaving it null,
    // when the id is not in the row or the view is not of the given class.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tx_priceUnit = Utils.findRequiredViewAsType(source, R.id.tx_priceUnit, "field 'tx_priceUnit'", TextView.class);
    target.tv_zk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tv_zk'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.im_check = Utils.findRequiredViewAsType(source, R.id.im_check, "field 'im_check'", ImageView.class);
    target.im_can_add_state = Utils.findRequiredViewAsType(source, R.id.im_can_add_state, "field 'im_can_add_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectCouponAdapter.NewSelectCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // reaches the exception above instead of running again.
    this.target = null;

    // Nulling each view field releases the holder's references to the row's views.
    target.parent = null;
    target.rlDetail = null;
    target.tvPrice = null;
    target.tx_priceUnit = null;
    target.tv_zk = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDate = null;
    target.im_check = null;
    target.im_can_add_state = null;
  }
}
