/*
 * Binds the four required views of a MarketTryOutViewHolder from its item view, and clears them
 * again when unbind is called.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketTryOutAdapter$MarketTryOutViewHolder_ViewBinding implements Unbinder {
  private MarketTryOutAdapter.MarketTryOutViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class. The quoted
   * field name is used in that error message.
   */
  @UiThread
  public MarketTryOutAdapter$MarketTryOutViewHolder_ViewBinding(MarketTryOutAdapter.MarketTryOutViewHolder target,
      View source) {
    this.target = target;

    target.tv_jpsy_title = Utils.findRequiredViewAsType(source, R.id.tv_jpsy_title, "field 'tv_jpsy_title'", TextView.class);
    target.jpsy_layout = Utils.findRequiredViewAsType(source, R.id.jpsy_layout, "field 'jpsy_layout'", RecyclerView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", LinearLayout.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTryOutAdapter.MarketTryOutViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call. The fields are
    // cleared so the holder no longer refers to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jpsy_title = null;
    target.jpsy_layout = null;
    target.rl_parent = null;
    target.rl_tite = null;
  }
}
