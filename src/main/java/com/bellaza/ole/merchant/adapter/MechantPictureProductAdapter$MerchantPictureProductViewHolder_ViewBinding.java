/*
 * Binds the seven views of one picture-product row to the fields of a
 * MechantPictureProductAdapter.MerchantPictureProductViewHolder and clears them on unbind. The
 * constructor looks each id up under the source view; unbind nulls those fields and throws if
 * called a second time.
 */
package com.bellaza.ole.merchant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MechantPictureProductAdapter$MerchantPictureProductViewHolder_ViewBinding implements Unbinder {
  private MechantPictureProductAdapter.MerchantPictureProductViewHolder target;

  @UiThread
  public MechantPictureProductAdapter$MerchantPictureProductViewHolder_ViewBinding(MechantPictureProductAdapter.MerchantPictureProductViewHolder target,
      View source) {
    this.target = target;

    // Fetched as a plain View with no cast, since the field is declared as View. The lookup still
    // fails if the id is absent.
    target.ll_one = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.im_sell_out = Utils.findRequiredViewAsType(source, R.id.im_sell_out, "field 'im_sell_out'", ImageView.class);
    target.pos_price = Utils.findRequiredViewAsType(source, R.id.pos_price, "field 'pos_price'", TextView.class);
    target.tx_product_name = Utils.findRequiredViewAsType(source, R.id.tx_product_name, "field 'tx_product_name'", TextView.class);
    target.cos_price = Utils.findRequiredViewAsType(source, R.id.cos_price, "field 'cos_price'", TextView.class);
    target.im_add_car = Utils.findRequiredViewAsType(source, R.id.im_add_car, "field 'im_add_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechantPictureProductAdapter.MerchantPictureProductViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_one = null;
    target.im_product = null;
    target.im_sell_out = null;
    target.pos_price = null;
    target.tx_product_name = null;
    target.cos_price = null;
    target.im_add_car = null;
  }
}
