/*
 * Binds the seven views of a MarketFlashSaleTwoViewHolder from its layout and clears them again,
 * following ButterKnife's Unbinder contract, which the holder's constructor triggers through
 * ButterKnife.bind.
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

public class HomeFlashSaleTwoAdapter$MarketFlashSaleTwoViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private HomeFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target;
  
  /**
   * UI thread only. Each id must exist under the given view with the named type, or
   * findRequiredViewAsType throws with the quoted field description.
   */
  @UiThread
  public HomeFlashSaleTwoAdapter$MarketFlashSaleTwoViewHolder_ViewBinding(HomeFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target, View view)
  {
    this.target = target;
    target.rl_tite = ((RelativeLayout)Utils.findRequiredViewAsType(view, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class));
    target.tx_title = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_title, "field 'tx_title'", TextView.class));
    target.tx_subTitle = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class));
    target.rl_background = ((RelativeLayout)Utils.findRequiredViewAsType(view, R.id.rl_background, "field 'rl_background'", RelativeLayout.class));
    target.rl_cycler = ((RelativeLayout)Utils.findRequiredViewAsType(view, R.id.rl_cycler, "field 'rl_cycler'", RelativeLayout.class));
    target.img_backgroud = ((ImageView)Utils.findRequiredViewAsType(view, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class));
    target.recycler = ((RecyclerView)Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class));
  }
  
  /**
   * Overrides must call super. It nulls the target and then every bound field; a second call finds
   * the target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    HomeFlashSaleTwoAdapter.MarketFlashSaleTwoViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.rl_background = null;
    target.rl_cycler = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
