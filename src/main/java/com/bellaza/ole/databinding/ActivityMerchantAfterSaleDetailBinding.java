/*
 * Holds typed references to the 56 views named in the id table of the merchant after-sale detail
 * layout, all found in one pass over the inflated tree. Every inflate overload ends in bind or in
 * DataBindingUtil, and bind checks the root's layout tag before it runs the constructor. The
 * constructor walks the tree once with mapBindings and copies each array slot into a final field.
 * The layout has no variables and no observed fields, so the flag methods only set and clear one
 * pending-rebind bit.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;

public class ActivityMerchantAfterSaleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
        // root, so the ids take slots 1 to 56 and the array needs 57 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_state_area, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.status_time, 4);
        sViewsWithIds.put(R.id.ll_logic_info, 5);
        sViewsWithIds.put(R.id.physical_info_layout, 6);
        sViewsWithIds.put(R.id.physical_icon, 7);
        sViewsWithIds.put(R.id.physical_info, 8);
        sViewsWithIds.put(R.id.physical_brief, 9);
        sViewsWithIds.put(R.id.physical_time, 10);
        sViewsWithIds.put(R.id.rl_express_info, 11);
        sViewsWithIds.put(R.id.tx_express_mum, 12);
        sViewsWithIds.put(R.id.tx_express_company, 13);
        sViewsWithIds.put(R.id.rl_th_address, 14);
        sViewsWithIds.put(R.id.tx_th_receiver, 15);
        sViewsWithIds.put(R.id.tx_th_phone, 16);
        sViewsWithIds.put(R.id.tx_th_address, 17);
        sViewsWithIds.put(R.id.ll_return_info, 18);
        sViewsWithIds.put(R.id.tx_return_order, 19);
        sViewsWithIds.put(R.id.bt_copy_refund_order_num, 20);
        sViewsWithIds.put(R.id.ll_product_list, 21);
        sViewsWithIds.put(R.id.tvTkyy, 22);
        sViewsWithIds.put(R.id.tx_sm, 23);
        sViewsWithIds.put(R.id.tvTksm, 24);
        sViewsWithIds.put(R.id.tx_tkpz, 25);
        sViewsWithIds.put(R.id.ll_imgs, 26);
        sViewsWithIds.put(R.id.tx_tukuan, 27);
        sViewsWithIds.put(R.id.tx_return_cash, 28);
        sViewsWithIds.put(R.id.rl_order_num, 29);
        sViewsWithIds.put(R.id.tx_order_num_key, 30);
        sViewsWithIds.put(R.id.tvDdh, 31);
        sViewsWithIds.put(R.id.bt_copy_order_num, 32);
        sViewsWithIds.put(R.id.tvSqsj, 33);
        sViewsWithIds.put(R.id.rl_rejection_time, 34);
        sViewsWithIds.put(R.id.tx_rejection_time, 35);
        sViewsWithIds.put(R.id.rl_sh_success_time, 36);
        sViewsWithIds.put(R.id.tx_sh_success_time, 37);
        sViewsWithIds.put(R.id.rl_send_time, 38);
        sViewsWithIds.put(R.id.tx_send_time, 39);
        sViewsWithIds.put(R.id.rl_check_reject_time, 40);
        sViewsWithIds.put(R.id.tx_check_reject_time, 41);
        sViewsWithIds.put(R.id.rl_check_success_time, 42);
        sViewsWithIds.put(R.id.tx_check_success_time, 43);
        sViewsWithIds.put(R.id.rl_close_time, 44);
        sViewsWithIds.put(R.id.tx_close_time, 45);
        sViewsWithIds.put(R.id.rl_refund_time, 46);
        sViewsWithIds.put(R.id.tx_refund_time, 47);
        sViewsWithIds.put(R.id.tx_phone, 48);
        sViewsWithIds.put(R.id.tx_online, 49);
        sViewsWithIds.put(R.id.tx_cxtj, 50);
        sViewsWithIds.put(R.id.tx_qxsq, 51);
        sViewsWithIds.put(R.id.tx_txwl, 52);
        sViewsWithIds.put(R.id.title_layout, 53);
        sViewsWithIds.put(R.id.title_back_layout, 54);
        sViewsWithIds.put(R.id.title_name_tv, 55);
        sViewsWithIds.put(R.id.kf_layout, 56);
    }

    /**
     * Only bit 1 is ever set, by invalidateAll. Zero means no pass is pending.
     */
    private long mDirtyFlags;
    public final TextView btCopyOrderNum;
    public final TextView btCopyRefundOrderNum;
    public final RelativeLayout kfLayout;
    public final LinearLayout llImgs;
    public final LinearLayout llLogicInfo;
    public final LinearLayout llProductList;
    public final LinearLayout llReturnInfo;
    public final LinearLayout llStateArea;
    /**
     * The root RelativeLayout stays private. Callers reach it through getRoot on the base class.
     */
    private final RelativeLayout mboundView0;
    public final TextView physicalBrief;
    public final ImageView physicalIcon;
    public final ImageButton physicalInfo;
    public final LinearLayout physicalInfoLayout;
    public final TextView physicalTime;
    public final RelativeLayout rlCheckRejectTime;
    public final RelativeLayout rlCheckSuccessTime;
    public final RelativeLayout rlCloseTime;
    public final RelativeLayout rlExpressInfo;
    public final RelativeLayout rlOrderNum;
    public final RelativeLayout rlRefundTime;
    public final RelativeLayout rlRejectionTime;
    public final RelativeLayout rlSendTime;
    public final RelativeLayout rlShSuccessTime;
    public final RelativeLayout rlThAddress;
    public final ImageView statusIcon;
    public final TextView statusTime;
    public final RelativeLayout titleBackLayout;
    public final LinearLayout titleLayout;
    public final TextView titleNameTv;
    public final TextView tvDdh;
    public final TextView tvSqsj;
    public final TextView tvState;
    public final TextView tvTksm;
    public final TextView tvTkyy;
    public final TextView txCheckRejectTime;
    public final TextView txCheckSuccessTime;
    public final TextView txCloseTime;
    public final LinearLayout txCxtj;
    public final TextView txExpressCompany;
    public final TextView txExpressMum;
    public final LinearLayout txOnline;
    public final TextView txOrderNumKey;
    public final LinearLayout txPhone;
    public final LinearLayout txQxsq;
    public final TextView txRefundTime;
    public final TextView txRejectionTime;
    public final TextView txReturnCash;
    public final TextView txReturnOrder;
    public final TextView txSendTime;
    public final TextView txShSuccessTime;
    public final TextView txSm;
    public final TextView txThAddress;
    public final TextView txThPhone;
    public final TextView txThReceiver;
    public final TextView txTkpz;
    public final TextView txTukuan;
    public final LinearLayout txTxwl;
    
    /**
     * Expects a root that carries the layout tag, as bind checks. Views are found by their slot,
     * so changing the id table without the matching cast below would hand a field the wrong view.
     */
    public ActivityMerchantAfterSaleDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument is the count of observed fields, which is 0 here because nothing in
        // the layout is observable.
        super(bindingComponent, root, 0);
        // All bits start set, so the binding reads as dirty until invalidateAll narrows the flags
        // to the single bit below.
        this.mDirtyFlags = -1L;
        // mapBindings puts each view whose id is in sViewsWithIds at that id's slot. For example,
        // R.id.bt_copy_order_num maps to 32, so btCopyOrderNum is read from mapBindings[32].
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 57, ActivityMerchantAfterSaleDetailBinding.sIncludes, ActivityMerchantAfterSaleDetailBinding.sViewsWithIds);
        this.btCopyOrderNum = (TextView)mapBindings[32];
        this.btCopyRefundOrderNum = (TextView)mapBindings[20];
        this.kfLayout = (RelativeLayout)mapBindings[56];
        this.llImgs = (LinearLayout)mapBindings[26];
        this.llLogicInfo = (LinearLayout)mapBindings[5];
        this.llProductList = (LinearLayout)mapBindings[21];
        this.llReturnInfo = (LinearLayout)mapBindings[18];
        this.llStateArea = (LinearLayout)mapBindings[1];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the layout tag that bind checked, so calling bind directly on the same root again
        // throws.
        this.mboundView0.setTag((Object)null);
        this.physicalBrief = (TextView)mapBindings[9];
        this.physicalIcon = (ImageView)mapBindings[7];
        this.physicalInfo = (ImageButton)mapBindings[8];
        this.physicalInfoLayout = (LinearLayout)mapBindings[6];
        this.physicalTime = (TextView)mapBindings[10];
        this.rlCheckRejectTime = (RelativeLayout)mapBindings[40];
        this.rlCheckSuccessTime = (RelativeLayout)mapBindings[42];
        this.rlCloseTime = (RelativeLayout)mapBindings[44];
        this.rlExpressInfo = (RelativeLayout)mapBindings[11];
        this.rlOrderNum = (RelativeLayout)mapBindings[29];
        this.rlRefundTime = (RelativeLayout)mapBindings[46];
        this.rlRejectionTime = (RelativeLayout)mapBindings[34];
        this.rlSendTime = (RelativeLayout)mapBindings[38];
        this.rlShSuccessTime = (RelativeLayout)mapBindings[36];
        this.rlThAddress = (RelativeLayout)mapBindings[14];
        this.statusIcon = (ImageView)mapBindings[2];
        this.statusTime = (TextView)mapBindings[4];
        this.titleBackLayout = (RelativeLayout)mapBindings[54];
        this.titleLayout = (LinearLayout)mapBindings[53];
        this.titleNameTv = (TextView)mapBindings[55];
        this.tvDdh = (TextView)mapBindings[31];
        this.tvSqsj = (TextView)mapBindings[33];
        this.tvState = (TextView)mapBindings[3];
        this.tvTksm = (TextView)mapBindings[24];
        this.tvTkyy = (TextView)mapBindings[22];
        this.txCheckRejectTime = (TextView)mapBindings[41];
        this.txCheckSuccessTime = (TextView)mapBindings[43];
        this.txCloseTime = (TextView)mapBindings[45];
        this.txCxtj = (LinearLayout)mapBindings[50];
        this.txExpressCompany = (TextView)mapBindings[13];
        this.txExpressMum = (TextView)mapBindings[12];
        this.txOnline = (LinearLayout)mapBindings[49];
        this.txOrderNumKey = (TextView)mapBindings[30];
        this.txPhone = (LinearLayout)mapBindings[48];
        this.txQxsq = (LinearLayout)mapBindings[51];
        this.txRefundTime = (TextView)mapBindings[47];
        this.txRejectionTime = (TextView)mapBindings[35];
        this.txReturnCash = (TextView)mapBindings[28];
        this.txReturnOrder = (TextView)mapBindings[19];
        this.txSendTime = (TextView)mapBindings[39];
        this.txShSuccessTime = (TextView)mapBindings[37];
        this.txSm = (TextView)mapBindings[23];
        this.txThAddress = (TextView)mapBindings[17];
        this.txThPhone = (TextView)mapBindings[16];
        this.txThReceiver = (TextView)mapBindings[15];
        this.txTkpz = (TextView)mapBindings[25];
        this.txTukuan = (TextView)mapBindings[27];
        this.txTxwl = (LinearLayout)mapBindings[52];
        // Stores this binding on the root under the library's own tag key, which is how
        // DataBindingUtil.getBinding finds it later.
        this.setRootTag(root);
        // Schedules the first binding pass, which only clears the dirty bit.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach false, so the root gets no layout params from a
        // container. The result then passes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_merchant_after_sale_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Same as the four-argument form, with the default component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. When the view is attached,
        // the view it binds is the root of the inflated layout.
        return (ActivityMerchantAfterSaleDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_merchant_after_sale_detail, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding bind(@NonNull final View view) {
        // Uses the default component, the same as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMerchantAfterSaleDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the root of this layout carries the tag
        // "layout/activity_merchant_after_sale_detail_0". Any other view, or a root this
        // constructor already cleared, falls through to the exception.
        if ("layout/activity_merchant_after_sale_detail_0".equals(view.getTag())) {
            return new ActivityMerchantAfterSaleDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no change report can mark the binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The layout declares no variables. Every id is reported as accepted and the value is
        // dropped.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no view is bound to data.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate bit under the same lock that executeBindings and
            // hasPendingBindings use.
            this.mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings on a later frame rather than at once.
        this.requestRebind();
    }
}
