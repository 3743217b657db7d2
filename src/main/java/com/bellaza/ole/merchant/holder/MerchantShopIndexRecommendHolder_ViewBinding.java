/*
 * Links the recommend holder to its layout. The constructor finds each bound id under source and
 * stores it in the holder's matching field, and ButterKnife.bind in the holder's constructor
 * reaches it by class name. unbind clears all fifteen fields and drops the holder reference, so a
 * second call throws.
 */
package com.bellaza.ole.merchant.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantShopIndexRecommendHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in; null once unbind has run.
     */
    private MerchantShopIndexRecommendHolder target;

    /**
     * Must run on the main thread. Each lookup needs its id in source and fails with an exception
     * that names the field when the id is missing or the view has the wrong type.
     */
    @UiThread
    public MerchantShopIndexRecommendHolder_ViewBinding(MerchantShopIndexRecommendHolder target, View source) {
        this.target = target;

        target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
        target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
        target.rl_xl = Utils.findRequiredViewAsType(source, R.id.rl_xl, "field 'rl_xl'", RelativeLayout.class);
        target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
        target.tx_total = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tx_total'", TextView.class);
        // The tag fields are plain View, so these lookups need no cast.
        target.v_total_tag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'v_total_tag'");
        target.tx_xl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'tx_xl'", TextView.class);
        target.v_xl_tag = Utils.findRequiredView(source, R.id.v_xl_tag, "field 'v_xl_tag'");
        target.im_xl_state = Utils.findRequiredViewAsType(source, R.id.im_xl_state, "field 'im_xl_state'", ImageView.class);
        target.tx_new = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'tx_new'", TextView.class);
        target.v_new_tag = Utils.findRequiredView(source, R.id.v_new_tag, "field 'v_new_tag'");
        target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
        target.v_price_tag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'v_price_tag'");
        target.im_price_state = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'im_price_state'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is taken into a local and the field cleared before the views are released, so
        // any later call sees null and throws.
        MerchantShopIndexRecommendHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_total = null;
        target.ll_new = null;
        target.rl_xl = null;
        target.rl_price = null;
        target.tx_total = null;
        target.v_total_tag = null;
        target.tx_xl = null;
        target.v_xl_tag = null;
        target.im_xl_state = null;
        target.tx_new = null;
        target.v_new_tag = null;
        target.tx_price = null;
        target.v_price_tag = null;
        target.im_price_state = null;
        target.viewPager = null;
    }
}
