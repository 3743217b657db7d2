/*
 * Looks up four child views of a HomeIntegralStoreViewHolder's item view by id, stores them in the
 * holder's fields, and sets them back to null on unbind. The constructor fills every field at
 * once. unbind may run only once, because a second call finds the target already cleared and
 * throws.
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

public class HomeIntegralStoreAdapter$HomeIntegralStoreViewHolder_ViewBinding implements Unbinder {
  private HomeIntegralStoreAdapter.HomeIntegralStoreViewHolder target;

  @UiThread
  public HomeIntegralStoreAdapter$HomeIntegralStoreViewHolder_ViewBinding(HomeIntegralStoreAdapter.HomeIntegralStoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source has no view with that id, so
    // the item layout must contain all four views.
    target.tv_jfsc_title = Utils.findRequiredViewAsType(source, R.id.tv_jfsc_title, "field 'tv_jfsc_title'", TextView.class);
    target.im_head_view = Utils.findRequiredViewAsType(source, R.id.im_head_view, "field 'im_head_view'", ImageView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIntegralStoreAdapter.HomeIntegralStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.tv_jfsc_title = null;
    target.im_head_view = null;
    target.recycler_goods = null;
    target.rl_tite = null;
  }
}
