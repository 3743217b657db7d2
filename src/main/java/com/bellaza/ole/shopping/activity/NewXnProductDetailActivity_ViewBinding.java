/*
 * Connects NewXnProductDetailActivity's seven @BindView fields to views found by id, and clears
 * them again in an unbind that can run only once.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewXnProductDetailActivity_ViewBinding implements Unbinder {
  private NewXnProductDetailActivity target;

  @UiThread
  public NewXnProductDetailActivity_ViewBinding(NewXnProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or its view has a different class, so the
   * layout must contain all seven ids with matching types.
   */
  @UiThread
  public NewXnProductDetailActivity_ViewBinding(NewXnProductDetailActivity target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.product_saleMsgTv = Utils.findRequiredViewAsType(source, R.id.product_saleMsgTv, "field 'product_saleMsgTv'", TextView.class);
    target.product_priceTv = Utils.findRequiredViewAsType(source, R.id.product_priceTv, "field 'product_priceTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls the stored activity
   * before clearing the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewXnProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.product_saleMsgTv = null;
    target.product_priceTv = null;
    target.name = null;
    target.content = null;
    target.right_tv = null;
    target.home_layout = null;
  }
}
