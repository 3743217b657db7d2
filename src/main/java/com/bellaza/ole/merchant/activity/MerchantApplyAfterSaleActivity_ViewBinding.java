/*
 * Binds the apply-after-sale activity's sixteen views to its fields with Butterknife, and in
 * unbind nulls those same fields. No click listeners are set here, so any click handling for these
 * views, including submit, is attached by the activity itself.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantApplyAfterSaleActivity_ViewBinding implements Unbinder {
    private MerchantApplyAfterSaleActivity target;

    @UiThread
    public MerchantApplyAfterSaleActivity_ViewBinding(MerchantApplyAfterSaleActivity target) {
        // Searches from the window's decor view, which needs the activity's content view already
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantApplyAfterSaleActivity_ViewBinding(MerchantApplyAfterSaleActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view whose type differs from the cast class
        // throws at once, naming the field from the quoted text.
        target.cb_TKTH = Utils.findRequiredViewAsType(source, R.id.cb_TKTH, "field 'cb_TKTH'", CheckBox.class);
        target.cb_TK = Utils.findRequiredViewAsType(source, R.id.cb_TK, "field 'cb_TK'", CheckBox.class);
        target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
        target.rl_cb_all = Utils.findRequiredViewAsType(source, R.id.rl_cb_all, "field 'rl_cb_all'", RelativeLayout.class);
        target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
        target.rl_yf = Utils.findRequiredViewAsType(source, R.id.rl_yf, "field 'rl_yf'", RelativeLayout.class);
        target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rl_reason'", RelativeLayout.class);
        target.tx_yf = Utils.findRequiredViewAsType(source, R.id.tx_yf, "field 'tx_yf'", TextView.class);
        target.tx_reason = Utils.findRequiredViewAsType(source, R.id.tx_reason, "field 'tx_reason'", TextView.class);
        // recycler_pic is bound as the support-library RecyclerView, so the layout must use that
        // same class.
        target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
        target.tx_pic_num = Utils.findRequiredViewAsType(source, R.id.tx_pic_num, "field 'tx_pic_num'", TextView.class);
        target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
        target.tx_tk = Utils.findRequiredViewAsType(source, R.id.tx_tk, "field 'tx_tk'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.kf_layout = Utils.findRequiredViewAsType(source, R.id.kf_layout, "field 'kf_layout'", RelativeLayout.class);
        target.tx_tk_info = Utils.findRequiredViewAsType(source, R.id.tx_tk_info, "field 'tx_tk_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first while the old activity is still
        // reachable for the nulling below.
        MerchantApplyAfterSaleActivity target = this.target;
        // Calling unbind twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets each bound field on the activity back to null; the list matches the constructor's
        // sixteen bindings one for one.
        target.cb_TKTH = null;
        target.cb_TK = null;
        target.cb_all = null;
        target.rl_cb_all = null;
        target.ll_product_list = null;
        target.rl_yf = null;
        target.rl_reason = null;
        target.tx_yf = null;
        target.tx_reason = null;
        target.recycler_pic = null;
        target.tx_pic_num = null;
        target.edit_desc = null;
        target.tx_tk = null;
        target.submit = null;
        target.kf_layout = null;
        target.tx_tk_info = null;
    }
}
