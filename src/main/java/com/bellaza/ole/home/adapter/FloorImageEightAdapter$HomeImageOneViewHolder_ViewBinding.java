/*
 * Binds the image-eight floor holder's four view fields by id from its item view and sets them
 * back to null on unbind. unbind works only once: after the first call the target is null, and a
 * repeat call throws IllegalStateException.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class FloorImageEightAdapter$HomeImageOneViewHolder_ViewBinding implements Unbinder {
  private FloorImageEightAdapter.HomeImageOneViewHolder target;

  @UiThread
  public FloorImageEightAdapter$HomeImageOneViewHolder_ViewBinding(FloorImageEightAdapter.HomeImageOneViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // has another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tx_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_subtitle, "field 'tx_subtitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_cycler = Utils.findRequiredViewAsType(source, R.id.rl_cycler, "field 'rl_cycler'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorImageEightAdapter.HomeImageOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tx_subtitle = null;
    target.recycler = null;
    target.rl_cycler = null;
  }
}
