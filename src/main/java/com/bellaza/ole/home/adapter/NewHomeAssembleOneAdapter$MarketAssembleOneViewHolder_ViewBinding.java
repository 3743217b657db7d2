/*
 * Fills the view fields of a MarketAssembleOneViewHolder from its item layout and later clears
 * them. ButterKnife.bind in the holder's constructor finds this class by name and runs the
 * constructor. The constructor looks up each id under source and casts the view to the field's
 * type. unbind nulls those same fields.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewHomeAssembleOneAdapter$MarketAssembleOneViewHolder_ViewBinding implements Unbinder {
  private NewHomeAssembleOneAdapter.MarketAssembleOneViewHolder target;

  @UiThread
  public NewHomeAssembleOneAdapter$MarketAssembleOneViewHolder_ViewBinding(NewHomeAssembleOneAdapter.MarketAssembleOneViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message quotes the
    // field name.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeAssembleOneAdapter.MarketAssembleOneViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
