/*
 * Connects a goods row's holder to its fourteen views. The constructor finds each view in the row
 * by ID, checks its class and stores it in the matching holder field. unbind drops all of them.
 * The holder cannot display anything until this constructor has run, and unbind is allowed once.
 */
package com.bellaza.ole.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class DialogGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialogGoodsListAdapter.ViewHolder target;

  @UiThread
  public DialogGoodsListAdapter$ViewHolder_ViewBinding(DialogGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID, or a view of another class, throws an exception whose message names the field.
    // A layout that drops any of these IDs therefore fails as soon as a row holder is built.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDeliveryTag = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tag, "field 'tvDeliveryTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvPriceSecond = Utils.findRequiredViewAsType(source, R.id.tv_price_second, "field 'tvPriceSecond'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvInvalidTag = Utils.findRequiredViewAsType(source, R.id.tv_invalid_tag, "field 'tvInvalidTag'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivSaleOut = Utils.findRequiredViewAsType(source, R.id.iv_sale_out, "field 'ivSaleOut'", ImageView.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.llPromotionTags = Utils.findRequiredViewAsType(source, R.id.ll_promotion_tags, "field 'llPromotionTags'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGoodsListAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder holds no reference to the holder afterward.
    this.target = null;

    // Nulling the fields lets the row views be released even while the holder object itself lives
    // on.
    target.ivProduct = null;
    target.tvGoodsName = null;
    target.tvDeliveryTag = null;
    target.tvPrice = null;
    target.tvAdd = null;
    target.tvPriceSecond = null;
    target.tvOldPrice = null;
    target.tvInvalidTag = null;
    target.ivAdd = null;
    target.ivSaleOut = null;
    target.ivInvalid = null;
    target.tvProductDesc = null;
    target.llPromotionTags = null;
    target.llContent = null;
  }
}
