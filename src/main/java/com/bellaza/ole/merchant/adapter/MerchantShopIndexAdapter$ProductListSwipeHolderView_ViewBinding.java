/*
 * Connects a ProductListSwipeHolderView to the views of one inflated page. The constructor looks
 * up each widget by resource id in the source view and stores it in the matching field of the
 * target. unbind sets those same fields back to null. The constructor must run before the holder
 * touches any widget. unbind can be called only once, because it clears the target reference that
 * a second call would need.
 */
package com.bellaza.ole.merchant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantShopIndexAdapter$ProductListSwipeHolderView_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. unbind sets it to null, and that null is the marker
     * that the bindings are already cleared.
     */
    private MerchantShopIndexAdapter.ProductListSwipeHolderView target;

    /**
     * Each lookup goes through Utils.findRequiredViewAsType. If an id is missing from source, or
     * the view has a different type, it fails with a message naming the quoted field. So the
     * layout passed in must contain every id listed below, with the view class stated for it.
     */
    @UiThread
    public MerchantShopIndexAdapter$ProductListSwipeHolderView_ViewBinding(MerchantShopIndexAdapter.ProductListSwipeHolderView target, View source) {
        this.target = target;

        // The three product slots are bound one after another: container, image, sold-out mark,
        // prices and add button. The three name texts are bound right after slot one's image
        // views.
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.im_product_one = Utils.findRequiredViewAsType(source, R.id.im_product_one, "field 'im_product_one'", ImageView.class);
        target.im_sell_out_one = Utils.findRequiredViewAsType(source, R.id.im_sell_out_one, "field 'im_sell_out_one'", ImageView.class);
        target.tx_product_name_one = Utils.findRequiredViewAsType(source, R.id.tx_product_name_one, "field 'tx_product_name_one'", TextView.class);
        // The name texts for slots two and three are bound here, before those slots' own
        // containers.
        target.tx_product_name_two = Utils.findRequiredViewAsType(source, R.id.tx_product_name_two, "field 'tx_product_name_two'", TextView.class);
        target.tx_product_name_three = Utils.findRequiredViewAsType(source, R.id.tx_product_name_three, "field 'tx_product_name_three'", TextView.class);
        target.pos_price_one = Utils.findRequiredViewAsType(source, R.id.pos_price_one, "field 'pos_price_one'", TextView.class);
        target.cos_price_one = Utils.findRequiredViewAsType(source, R.id.cos_price_one, "field 'cos_price_one'", TextView.class);
        target.im_add_car_one = Utils.findRequiredViewAsType(source, R.id.im_add_car_one, "field 'im_add_car_one'", ImageView.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.im_product_two = Utils.findRequiredViewAsType(source, R.id.im_product_two, "field 'im_product_two'", ImageView.class);
        target.im_sell_out_two = Utils.findRequiredViewAsType(source, R.id.im_sell_out_two, "field 'im_sell_out_two'", ImageView.class);
        target.pos_price_two = Utils.findRequiredViewAsType(source, R.id.pos_price_two, "field 'pos_price_two'", TextView.class);
        target.cos_price_two = Utils.findRequiredViewAsType(source, R.id.cos_price_two, "field 'cos_price_two'", TextView.class);
        target.im_add_car_two = Utils.findRequiredViewAsType(source, R.id.im_add_car_two, "field 'im_add_car_two'", ImageView.class);
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.im_product_three = Utils.findRequiredViewAsType(source, R.id.im_product_three, "field 'im_product_three'", ImageView.class);
        target.im_sell_out_three = Utils.findRequiredViewAsType(source, R.id.im_sell_out_three, "field 'im_sell_out_three'", ImageView.class);
        target.pos_price_three = Utils.findRequiredViewAsType(source, R.id.pos_price_three, "field 'pos_price_three'", TextView.class);
        target.cos_price_three = Utils.findRequiredViewAsType(source, R.id.cos_price_three, "field 'cos_price_three'", TextView.class);
        target.im_add_car_three = Utils.findRequiredViewAsType(source, R.id.im_add_car_three, "field 'im_add_car_three'", ImageView.class);
    }

    /**
     * unbind may run only once per binding object.
     */
    @Override
    @CallSuper
    public void unbind() {
        MerchantShopIndexAdapter.ProductListSwipeHolderView target = this.target;
        // The target is read into a local and the field is cleared before any view field is
        // touched. A second call therefore finds null and throws IllegalStateException instead of
        // clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the inflated views be released while the holder object
        // itself stays alive.
        target.ll_one = null;
        target.im_product_one = null;
        target.im_sell_out_one = null;
        target.tx_product_name_one = null;
        target.tx_product_name_two = null;
        target.tx_product_name_three = null;
        target.pos_price_one = null;
        target.cos_price_one = null;
        target.im_add_car_one = null;
        target.ll_two = null;
        target.im_product_two = null;
        target.im_sell_out_two = null;
        target.pos_price_two = null;
        target.cos_price_two = null;
        target.im_add_car_two = null;
        target.ll_three = null;
        target.im_product_three = null;
        target.im_sell_out_three = null;
        target.pos_price_three = null;
        target.cos_price_three = null;
        target.im_add_car_three = null;
    }
}
