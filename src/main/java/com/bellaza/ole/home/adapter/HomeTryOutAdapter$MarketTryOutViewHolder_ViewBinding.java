/*
 * Binds the four views of HomeTryOutAdapter.MarketTryOutViewHolder from its item view, and
 * releases them again in unbind. The constructor looks up each id in source and casts it to the
 * listed class. unbind nulls the same fields and may be called only once.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeTryOutAdapter$MarketTryOutViewHolder_ViewBinding implements Unbinder {
  private HomeTryOutAdapter.MarketTryOutViewHolder target;

  @UiThread
  public HomeTryOutAdapter$MarketTryOutViewHolder_ViewBinding(HomeTryOutAdapter.MarketTryOutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the message names
    // the field.
    target.tv_jpsy_title = Utils.findRequiredViewAsType(source, R.id.tv_jpsy_title, "field 'tv_jpsy_title'", TextView.class);
    target.jpsy_layout = Utils.findRequiredViewAsType(source, R.id.jpsy_layout, "field 'jpsy_layout'", RecyclerView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", LinearLayout.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTryOutAdapter.MarketTryOutViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jpsy_title = null;
    target.jpsy_layout = null;
    target.rl_parent = null;
    target.rl_tite = null;
  }
}
