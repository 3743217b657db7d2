/*
 * Connects a GoodCommendOneViewHolder to the title text, banner, title row and title arrow image
 * in its layout, and clears them again on unbind. A missing or mistyped view makes the constructor
 * throw, and a second unbind throws as well.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class HomeGoodCommondOneAdapter$GoodCommendOneViewHolder_ViewBinding implements Unbinder {
  private HomeGoodCommondOneAdapter.GoodCommendOneViewHolder target;

  @UiThread
  public HomeGoodCommondOneAdapter$GoodCommendOneViewHolder_ViewBinding(HomeGoodCommondOneAdapter.GoodCommendOneViewHolder target,
      View source) {
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    // The field rl_tite_img is bound to the id tv_hwtj_title_img. The id, not the field name,
    // decides which view is found.
    target.rl_tite_img = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title_img, "field 'rl_tite_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodCommondOneAdapter.GoodCommendOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_hwtj_title = null;
    target.hw_layout = null;
    target.rl_tite = null;
    target.rl_tite_img = null;
  }
}
