/*
 * Binds the after-sale detail activity's views with Butterknife. The constructor looks up each
 * view by id from a root view, stores it in a field of the target activity, and attaches a
 * debouncing click listener to nine of them. Each of those listeners forwards to the activity's
 * single onViewClicked method. unbind reverses all of this: it clears the target's view fields,
 * detaches the nine listeners and drops its own references. A second call to unbind throws.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantAfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how unbind detects a
     * repeated call.
     */
    private MerchantAfterSaleDetailActivity target;

    /**
     * Raw references to the nine clickable views, kept only so unbind can remove their listeners;
     * tx_phone and tx_online are held nowhere else.
     */
    private View btCopyRefundOrderNumView;
    private View btCopyOrderNumView;
    private View kfLayoutView;
    private View txTxwlView;
    private View txQxsqView;
    private View txCxtjView;
    private View llLogicInfoView;
    private View txPhoneView;
    private View txOnlineView;

    @UiThread
    public MerchantAfterSaleDetailActivity_ViewBinding(MerchantAfterSaleDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantAfterSaleDetailActivity_ViewBinding(final MerchantAfterSaleDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it; the quoted text only names the
        // field in the exception thrown when the id is absent or the type does not match.
        target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
        target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
        // Clickable views are looked up once as plain View, cast for the field, and the same
        // instance is kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num' and method 'onViewClicked'");
        target.bt_copy_refund_order_num = Utils.castView(view, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num'", TextView.class);
        btCopyRefundOrderNumView = view;
        // Butterknife's debouncing listener ignores a click that arrives before the previous one
        // has been processed, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same method, so onViewClicked must tell the views
                // apart by the passed view, typically by its id.
                target.onViewClicked(v);
            }
        });
        target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
        target.tvTkyy = Utils.findRequiredViewAsType(source, R.id.tvTkyy, "field 'tvTkyy'", TextView.class);
        target.tvTksm = Utils.findRequiredViewAsType(source, R.id.tvTksm, "field 'tvTksm'", TextView.class);
        target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
        // The field is named tx_retrun_cash but is bound to R.id.tx_return_cash; renaming either
        // the field or the id means editing this line.
        target.tx_retrun_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_retrun_cash'", TextView.class);
        target.tvDdh = Utils.findRequiredViewAsType(source, R.id.tvDdh, "field 'tvDdh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_copy_order_num, "field 'bt_copy_order_num' and method 'onViewClicked'");
        target.bt_copy_order_num = Utils.castView(view, R.id.bt_copy_order_num, "field 'bt_copy_order_num'", TextView.class);
        btCopyOrderNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tvSqsj, "field 'tvSqsj'", TextView.class);
        target.ll_return_info = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'll_return_info'", LinearLayout.class);
        // kf_layout is both a field on the activity and a click source, so it appears in both the
        // field and listener sections of unbind.
        view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kf_layout' and method 'onViewClicked'");
        target.kf_layout = Utils.castView(view, R.id.kf_layout, "field 'kf_layout'", RelativeLayout.class);
        kfLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Despite the tx_ prefix, tx_txwl, tx_qxsq and tx_cxtj are cast to LinearLayout; the
        // layout file must declare that type, or castView throws.
        view = Utils.findRequiredView(source, R.id.tx_txwl, "field 'tx_txwl' and method 'onViewClicked'");
        target.tx_txwl = Utils.castView(view, R.id.tx_txwl, "field 'tx_txwl'", LinearLayout.class);
        txTxwlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_qxsq, "field 'tx_qxsq' and method 'onViewClicked'");
        target.tx_qxsq = Utils.castView(view, R.id.tx_qxsq, "field 'tx_qxsq'", LinearLayout.class);
        txQxsqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_cxtj, "field 'tx_cxtj' and method 'onViewClicked'");
        target.tx_cxtj = Utils.castView(view, R.id.tx_cxtj, "field 'tx_cxtj'", LinearLayout.class);
        txCxtjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_th_address = Utils.findRequiredViewAsType(source, R.id.rl_th_address, "field 'rl_th_address'", RelativeLayout.class);
        target.tx_th_receiver = Utils.findRequiredViewAsType(source, R.id.tx_th_receiver, "field 'tx_th_receiver'", TextView.class);
        target.tx_th_phone = Utils.findRequiredViewAsType(source, R.id.tx_th_phone, "field 'tx_th_phone'", TextView.class);
        target.tx_th_address = Utils.findRequiredViewAsType(source, R.id.tx_th_address, "field 'tx_th_address'", TextView.class);
        target.rl_express_info = Utils.findRequiredViewAsType(source, R.id.rl_express_info, "field 'rl_express_info'", RelativeLayout.class);
        target.tx_express_mum = Utils.findRequiredViewAsType(source, R.id.tx_express_mum, "field 'tx_express_mum'", TextView.class);
        target.tx_express_company = Utils.findRequiredViewAsType(source, R.id.tx_express_company, "field 'tx_express_company'", TextView.class);
        target.physical_brief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physical_brief'", TextView.class);
        target.physical_time = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physical_time'", TextView.class);
        // The logistics info block is clickable as a whole, so taps anywhere in it go to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_logic_info, "field 'll_logic_info' and method 'onViewClicked'");
        target.ll_logic_info = Utils.castView(view, R.id.ll_logic_info, "field 'll_logic_info'", LinearLayout.class);
        llLogicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The time rows are bound as RelativeLayout containers, separate from the TextViews inside
        // them, so the activity can hide a whole row and still set its text.
        target.rl_refund_time = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rl_refund_time'", RelativeLayout.class);
        target.rl_close_time = Utils.findRequiredViewAsType(source, R.id.rl_close_time, "field 'rl_close_time'", RelativeLayout.class);
        target.rl_rejection_time = Utils.findRequiredViewAsType(source, R.id.rl_rejection_time, "field 'rl_rejection_time'", RelativeLayout.class);
        target.rl_sh_success_time = Utils.findRequiredViewAsType(source, R.id.rl_sh_success_time, "field 'rl_sh_success_time'", RelativeLayout.class);
        target.rl_send_time = Utils.findRequiredViewAsType(source, R.id.rl_send_time, "field 'rl_send_time'", RelativeLayout.class);
        target.rl_check_reject_time = Utils.findRequiredViewAsType(source, R.id.rl_check_reject_time, "field 'rl_check_reject_time'", RelativeLayout.class);
        target.rl_check_success_time = Utils.findRequiredViewAsType(source, R.id.rl_check_success_time, "field 'rl_check_success_time'", RelativeLayout.class);
        target.tx_close_time = Utils.findRequiredViewAsType(source, R.id.tx_close_time, "field 'tx_close_time'", TextView.class);
        target.tx_refund_time = Utils.findRequiredViewAsType(source, R.id.tx_refund_time, "field 'tx_refund_time'", TextView.class);
        target.tx_rejection_time = Utils.findRequiredViewAsType(source, R.id.tx_rejection_time, "field 'tx_rejection_time'", TextView.class);
        target.tx_sh_success_time = Utils.findRequiredViewAsType(source, R.id.tx_sh_success_time, "field 'tx_sh_success_time'", TextView.class);
        target.tx_send_time = Utils.findRequiredViewAsType(source, R.id.tx_send_time, "field 'tx_send_time'", TextView.class);
        target.tx_check_reject_time = Utils.findRequiredViewAsType(source, R.id.tx_check_reject_time, "field 'tx_check_reject_time'", TextView.class);
        target.tx_check_success_time = Utils.findRequiredViewAsType(source, R.id.tx_check_success_time, "field 'tx_check_success_time'", TextView.class);
        // tx_phone has a click handler but no field on the activity; the description string names
        // only the method.
        view = Utils.findRequiredView(source, R.id.tx_phone, "method 'onViewClicked'");
        txPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tx_online is bound the same way as tx_phone: listener only, no activity field.
        view = Utils.findRequiredView(source, R.id.tx_online, "method 'onViewClicked'");
        txOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantAfterSaleDetailActivity target = this.target;
        // Guards against a second unbind; the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before touching fields, so even if a later line throws, a retry
        // still hits the guard instead of running twice.
        this.target = null;

        // Nulls every view field on the activity so it no longer refers to the views once they are
        // torn down.
        target.status_icon = null;
        target.tvState = null;
        target.status_time = null;
        target.tx_return_order = null;
        target.bt_copy_refund_order_num = null;
        target.ll_product_list = null;
        target.tvTkyy = null;
        target.tvTksm = null;
        target.ll_imgs = null;
        target.tx_retrun_cash = null;
        target.tvDdh = null;
        target.bt_copy_order_num = null;
        target.tvSqsj = null;
        target.ll_return_info = null;
        target.kf_layout = null;
        target.tx_txwl = null;
        target.tx_qxsq = null;
        target.tx_cxtj = null;
        target.rl_th_address = null;
        target.tx_th_receiver = null;
        target.tx_th_phone = null;
        target.tx_th_address = null;
        target.rl_express_info = null;
        target.tx_express_mum = null;
        target.tx_express_company = null;
        target.physical_brief = null;
        target.physical_time = null;
        target.ll_logic_info = null;
        target.rl_refund_time = null;
        target.rl_close_time = null;
        target.rl_rejection_time = null;
        target.rl_sh_success_time = null;
        target.rl_send_time = null;
        target.rl_check_reject_time = null;
        target.rl_check_success_time = null;
        target.tx_close_time = null;
        target.tx_refund_time = null;
        target.tx_rejection_time = null;
        target.tx_sh_success_time = null;
        target.tx_send_time = null;
        target.tx_check_reject_time = null;
        target.tx_check_success_time = null;

        // Each listener captures the activity through the final target parameter, so removing them
        // stops the views from keeping the activity reachable.
        btCopyRefundOrderNumView.setOnClickListener(null);
        btCopyRefundOrderNumView = null;
        btCopyOrderNumView.setOnClickListener(null);
        btCopyOrderNumView = null;
        kfLayoutView.setOnClickListener(null);
        kfLayoutView = null;
        txTxwlView.setOnClickListener(null);
        txTxwlView = null;
        txQxsqView.setOnClickListener(null);
        txQxsqView = null;
        txCxtjView.setOnClickListener(null);
        txCxtjView = null;
        llLogicInfoView.setOnClickListener(null);
        llLogicInfoView = null;
        txPhoneView.setOnClickListener(null);
        txPhoneView = null;
        txOnlineView.setOnClickListener(null);
        txOnlineView = null;
    }
}
