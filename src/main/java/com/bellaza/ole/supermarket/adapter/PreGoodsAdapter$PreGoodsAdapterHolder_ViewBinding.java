/*
 * Fills the three view fields of a PreGoodsAdapterHolder (the title text, the banner and the title
 * row) from its item view, by id and by type, and empties them again in unbind. The constructor
 * fails if any of these views is missing or has the wrong type. Calling unbind a second time
 * throws, because the first call clears the target reference.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class PreGoodsAdapter$PreGoodsAdapterHolder_ViewBinding implements Unbinder {
  private PreGoodsAdapter.PreGoodsAdapterHolder target;

  @UiThread
  public PreGoodsAdapter$PreGoodsAdapterHolder_ViewBinding(PreGoodsAdapter.PreGoodsAdapterHolder target,
      View source) {
    this.target = target;

    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreGoodsAdapter.PreGoodsAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes the null check above catch a repeated unbind.
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
  }
}
