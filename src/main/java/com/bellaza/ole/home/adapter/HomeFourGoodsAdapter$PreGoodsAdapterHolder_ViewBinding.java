/*
 * Connects a PreGoodsAdapterHolder to the title text, banner and title row inside its inflated
 * item view, and releases them again. The constructor finds each view by id and type through
 * Utils.findRequiredViewAsType, which throws when the view is missing. unbind must run at most
 * once.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

/**
 * @描述 商品
 */
public class HomeFourGoodsAdapter$PreGoodsAdapterHolder_ViewBinding implements Unbinder {
  private HomeFourGoodsAdapter.PreGoodsAdapterHolder target;

  @UiThread
  public HomeFourGoodsAdapter$PreGoodsAdapterHolder_ViewBinding(HomeFourGoodsAdapter.PreGoodsAdapterHolder target,
      View source) {
    this.target = target;

    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFourGoodsAdapter.PreGoodsAdapterHolder target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
  }
}
