/*
 * Binds a recommendation floor holder to four views when constructed: a title text, a banner
 * carousel, the title row and an icon beside the title. Each view is looked up by id, and
 * construction fails if one is absent. Unbind clears the four fields and the stored target, so it
 * works once and throws on a second call.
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

public class HomeArticleAdapter$GoodCommendOneViewHolder_ViewBinding implements Unbinder {
  private HomeArticleAdapter.GoodCommendOneViewHolder target;

  @UiThread
  public HomeArticleAdapter$GoodCommendOneViewHolder_ViewBinding(
      HomeArticleAdapter.GoodCommendOneViewHolder target, View source) {
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    // The icon field takes its view from the tv_hwtj_title_img id, so the field name and the id
    // differ.
    target.rl_tite_img = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title_img, "field 'rl_tite_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleAdapter.GoodCommendOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hwtj_title = null;
    target.hw_layout = null;
    target.rl_tite = null;
    target.rl_tite_img = null;
  }
}
