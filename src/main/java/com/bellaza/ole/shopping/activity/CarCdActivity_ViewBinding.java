/*
 * Looks up each view the CarCdActivity screen needs from a root view and stores it in a field of
 * the activity, then sets those fields back to null on unbind. The one-argument constructor uses
 * the window's decor view as that root. Every lookup is required: ButterKnife's Utils throws as
 * soon as an id is absent or its view has the wrong class, and the quoted text names the field in
 * that error. unbind works once: it drops the target before clearing the fields, so a second call
 * throws.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CarCdActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null on unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CarCdActivity target;

    @UiThread
    public CarCdActivity_ViewBinding(CarCdActivity target) {
        // Searching the decor view reaches any view in the activity's layout, so the content view
        // must already be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarCdActivity_ViewBinding(CarCdActivity target, View source) {
        // Kept so that unbind can clear the same fields later.
        this.target = target;

        // Lookups do not depend on each other, so their order has no effect. A field added here
        // also needs a matching null assignment in unbind.
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
        target.ll_xl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'll_xl'", LinearLayout.class);
        target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
        target.txTotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'txTotal'", TextView.class);
        // Tag views are bound as plain View with no cast, so any view class under that id is
        // accepted.
        target.vTotalTag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'vTotalTag'");
        target.txXl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'txXl'", TextView.class);
        target.vXlTag = Utils.findRequiredView(source, R.id.v_xl_tag, "field 'vXlTag'");
        target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
        target.vPriceTag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'vPriceTag'");
        target.imPriceState = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'imPriceState'", ImageView.class);
        target.txNew = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'txNew'", TextView.class);
        target.vNewTag = Utils.findRequiredView(source, R.id.v_new_tag, "field 'vNewTag'");
        // This field holds the pull-to-refresh container, not a RecyclerView, despite its name.
        // The list itself is bound separately on the next line.
        target.productListRecycleView = Utils.findRequiredViewAsType(source, R.id.productListRecycleView, "field 'productListRecycleView'", PullToRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The empty-list tip is held as a ScrollView, so the layout must declare that id as a
        // ScrollView or this lookup throws.
        target.noProductTip = Utils.findRequiredViewAsType(source, R.id.no_product_tip, "field 'noProductTip'", ScrollView.class);
        target.price_one = Utils.findRequiredViewAsType(source, R.id.price_one, "field 'price_one'", LinearLayout.class);
        target.price_two = Utils.findRequiredViewAsType(source, R.id.price_two, "field 'price_two'", LinearLayout.class);
        target.price_three = Utils.findRequiredViewAsType(source, R.id.price_three, "field 'price_three'", LinearLayout.class);
        target.price_one_total = Utils.findRequiredViewAsType(source, R.id.price_one_total, "field 'price_one_total'", TextView.class);
        target.price_one_total_tag = Utils.findRequiredView(source, R.id.price_one_total_tag, "field 'price_one_total_tag'");
        target.price_two_new = Utils.findRequiredViewAsType(source, R.id.price_two_new, "field 'price_two_new'", TextView.class);
        target.price_two_new_tag = Utils.findRequiredView(source, R.id.price_two_new_tag, "field 'price_two_new_tag'");
        target.price_three_xl = Utils.findRequiredViewAsType(source, R.id.price_three_xl, "field 'price_three_xl'", TextView.class);
        target.price_three_xl_tag = Utils.findRequiredView(source, R.id.price_three_xl_tag, "field 'price_three_xl_tag'");
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.title_back_btn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'title_back_btn'", ImageView.class);
        target.rl_cart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rl_cart'", RelativeLayout.class);
        // The text and tag views of the price rows from four to eight are bound here, and their
        // container layouts come after them.
        target.price_four_new = Utils.findRequiredViewAsType(source, R.id.price_four_new, "field 'price_four_new'", TextView.class);
        target.price_four_new_tag = Utils.findRequiredView(source, R.id.price_four_new_tag, "field 'price_four_new_tag'");
        target.price_five_new = Utils.findRequiredViewAsType(source, R.id.price_five_new, "field 'price_five_new'", TextView.class);
        target.price_five_new_tag = Utils.findRequiredView(source, R.id.price_five_new_tag, "field 'price_five_new_tag'");
        target.price_six_xl = Utils.findRequiredViewAsType(source, R.id.price_six_xl, "field 'price_six_xl'", TextView.class);
        target.price_six_xl_tag = Utils.findRequiredView(source, R.id.price_six_xl_tag, "field 'price_six_xl_tag'");
        target.price_seleven_xl = Utils.findRequiredViewAsType(source, R.id.price_seleven_xl, "field 'price_seleven_xl'", TextView.class);
        target.price_seleven_xl_tag = Utils.findRequiredView(source, R.id.price_seleven_xl_tag, "field 'price_seleven_xl_tag'");
        target.price_eight_xl = Utils.findRequiredViewAsType(source, R.id.price_eight_xl, "field 'price_eight_xl'", TextView.class);
        target.price_eight_xl_tag = Utils.findRequiredView(source, R.id.price_eight_xl_tag, "field 'price_eight_xl_tag'");

        // The container layouts of those later rows are looked up last, independently of their
        // child views.
        target.price_five = Utils.findRequiredViewAsType(source, R.id.price_five, "field 'price_five'", LinearLayout.class);
        target.price_four = Utils.findRequiredViewAsType(source, R.id.price_four, "field 'price_four'", LinearLayout.class);
        target.price_six = Utils.findRequiredViewAsType(source, R.id.price_six, "field 'price_six'", LinearLayout.class);
        target.price_seleven = Utils.findRequiredViewAsType(source, R.id.price_seleven, "field 'price_seleven'", LinearLayout.class);
        target.price_eight = Utils.findRequiredViewAsType(source, R.id.price_eight, "field 'price_eight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCdActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // may already be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so even a call that fails partway leaves the binding
        // marked as used.
        this.target = null;

        // After this step the activity no longer references any view from its layout, so the
        // fields must not be read again until a new binding is made.
        target.llTotal = null;
        target.ll_new = null;
        target.ll_xl = null;
        target.rl_price = null;
        target.txTotal = null;
        target.vTotalTag = null;
        target.txXl = null;
        target.vXlTag = null;
        target.txPrice = null;
        target.vPriceTag = null;
        target.imPriceState = null;
        target.txNew = null;
        target.vNewTag = null;
        target.productListRecycleView = null;
        target.recyclerView = null;
        target.noProductTip = null;
        target.price_one = null;
        target.price_two = null;
        target.price_three = null;
        target.price_one_total = null;
        target.price_one_total_tag = null;
        target.price_two_new = null;
        target.price_two_new_tag = null;
        target.price_three_xl = null;
        target.price_three_xl_tag = null;
        target.search_et = null;
        target.title_back_btn = null;
        target.rl_cart = null;
        target.price_four_new = null;
        target.price_four_new_tag = null;
        target.price_five_new = null;
        target.price_five_new_tag = null;
        target.price_six_xl = null;
        target.price_six_xl_tag = null;
        target.price_seleven_xl = null;
        target.price_seleven_xl_tag = null;
        target.price_eight_xl = null;
        target.price_eight_xl_tag = null;
        target.price_five = null;
        target.price_four = null;

        target.price_six = null;
        target.price_seleven = null;
        target.price_eight = null;
    }
}
