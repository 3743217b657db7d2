/*
 * Connects a ProductTwoAdapter.ProductOneHolder to the views inside one item layout. The
 * constructor looks up thirteen views in source by id, checks each one's type and stores it in the
 * holder field of the same role. unbind reverses this by nulling the same fields, and it can run
 * only once per binding. ProductOneHolder's constructor triggers this binding through
 * ButterKnife.bind, so the holder's fields are filled before the adapter touches them.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ProductTwoAdapter$ProductOneHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null also marks the
   * binding as cleared.
   */
  private ProductTwoAdapter.ProductOneHolder target;

  @UiThread
  public ProductTwoAdapter$ProductOneHolder_ViewBinding(ProductTwoAdapter.ProductOneHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or has another view type, so a layout edit that drops any of these ids breaks holder
    // creation.
    target.rl_product_container = Utils.findRequiredViewAsType(source, R.id.rl_product_container, "field 'rl_product_container'", RelativeLayout.class);
    target.rl_product_logo_container = Utils.findRequiredViewAsType(source, R.id.rl_product_logo_container, "field 'rl_product_logo_container'", RelativeLayout.class);
    target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.product_logo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'product_logo'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_price_old = Utils.findRequiredViewAsType(source, R.id.tv_product_price_old, "field 'tv_product_price_old'", TextView.class);
    // The field name tvTag differs from its id tv_tag, so renaming either side means editing this
    // lookup and the matching @BindView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTwoAdapter.ProductOneHolder target = this.target;
    // A second unbind call lands here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so any later call fails at the check
    // above even if nulling is interrupted.
    this.target = null;

    target.rl_product_container = null;
    target.rl_product_logo_container = null;
    target.product_state = null;
    target.tx_tag = null;
    target.product_logo = null;
    target.tx_product_desc = null;
    target.tx_article_tag = null;
    target.product_title = null;
    target.tv_product_price = null;
    target.tv_product_price_old = null;
    target.tvTag = null;
    target.tcp = null;
    target.tcps = null;
  }
}
