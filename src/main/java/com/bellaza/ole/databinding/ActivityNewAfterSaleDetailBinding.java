/*
 * Holds typed references to the views of the activity_new_after_sale_detail layout, so callers can
 * reach each view without looking it up again. The static id table gives each view that has an id
 * a slot number. The constructor has mapBindings walk the view tree from the root into a 69-slot
 * array, then casts each slot into a public final field. The binding declares no variables and no
 * observed fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears one bit. Instances come from the static inflate overloads
 * or from bind, which checks the root's layout tag before building one.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for one inflated copy of the layout; every view field is assigned once in the
 * constructor and never changes, so one instance stays tied to one root view.
 */
public class ActivityNewAfterSaleDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here and fills slots only from
     * the root and sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot index in the bindings array; mapBindings uses it to
     * decide where each view found in the tree is stored.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root view, which the constructor reads into
        // mboundView0.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.ll_state_area, 2);
        sViewsWithIds.put(R.id.status_icon, 3);
        sViewsWithIds.put(R.id.tvState, 4);
        sViewsWithIds.put(R.id.status_time, 5);
        sViewsWithIds.put(R.id.rl_express_trace, 6);
        sViewsWithIds.put(R.id.physical_icon, 7);
        sViewsWithIds.put(R.id.physical_info, 8);
        sViewsWithIds.put(R.id.physical_brief, 9);
        sViewsWithIds.put(R.id.physical_time, 10);
        sViewsWithIds.put(R.id.ll_express, 11);
        sViewsWithIds.put(R.id.tv_express_no, 12);
        sViewsWithIds.put(R.id.tv_express_name, 13);
        sViewsWithIds.put(R.id.ll_receive, 14);
        sViewsWithIds.put(R.id.tx_refund_title, 15);
        sViewsWithIds.put(R.id.tv_copy_express_info, 16);
        sViewsWithIds.put(R.id.tv_receive_name, 17);
        sViewsWithIds.put(R.id.tv_receive_mobile, 18);
        sViewsWithIds.put(R.id.tv_receive_address, 19);
        sViewsWithIds.put(R.id.ll_retrun_info, 20);
        sViewsWithIds.put(R.id.tx_return_order, 21);
        sViewsWithIds.put(R.id.bt_copy_refund_order_num, 22);
        sViewsWithIds.put(R.id.tvWuLiu, 23);
        sViewsWithIds.put(R.id.ll_product_list, 24);
        sViewsWithIds.put(R.id.tvThjf, 25);
        sViewsWithIds.put(R.id.tvThyhq, 26);
        sViewsWithIds.put(R.id.tvTkyy, 27);
        sViewsWithIds.put(R.id.tx_sm, 28);
        sViewsWithIds.put(R.id.tvTksm, 29);
        sViewsWithIds.put(R.id.fbl_after_sales_proof, 30);
        sViewsWithIds.put(R.id.tv_after_sales_proof, 31);
        sViewsWithIds.put(R.id.tx_tukuan, 32);
        sViewsWithIds.put(R.id.tx_return_point, 33);
        sViewsWithIds.put(R.id.tx_return_point_unit, 34);
        sViewsWithIds.put(R.id.tx_add, 35);
        sViewsWithIds.put(R.id.tx_return_cash, 36);
        sViewsWithIds.put(R.id.rl_order_num, 37);
        sViewsWithIds.put(R.id.tx_order_num_key, 38);
        sViewsWithIds.put(R.id.tvDdh, 39);
        sViewsWithIds.put(R.id.bt_copy_order_num, 40);
        sViewsWithIds.put(R.id.rl_return_order, 41);
        sViewsWithIds.put(R.id.tvThdh, 42);
        sViewsWithIds.put(R.id.txtkdhLayout, 43);
        sViewsWithIds.put(R.id.txtkdh_tv, 44);
        sViewsWithIds.put(R.id.bt_copy, 45);
        sViewsWithIds.put(R.id.tvTkdh, 46);
        sViewsWithIds.put(R.id.tvSqsj, 47);
        sViewsWithIds.put(R.id.rl_agree_back_time, 48);
        sViewsWithIds.put(R.id.tvShtgsj, 49);
        sViewsWithIds.put(R.id.rl_delivery_back_time, 50);
        sViewsWithIds.put(R.id.tv_delivery_back_time, 51);
        sViewsWithIds.put(R.id.rl_agree_time, 52);
        sViewsWithIds.put(R.id.tv_agree_time, 53);
        sViewsWithIds.put(R.id.rl_complete_time, 54);
        sViewsWithIds.put(R.id.tvTksj, 55);
        sViewsWithIds.put(R.id.rl_reject_time, 56);
        sViewsWithIds.put(R.id.tv_reject_time, 57);
        sViewsWithIds.put(R.id.rl_close_time, 58);
        sViewsWithIds.put(R.id.tv_close_time, 59);
        sViewsWithIds.put(R.id.tx_phone, 60);
        sViewsWithIds.put(R.id.tx_online, 61);
        sViewsWithIds.put(R.id.ll_cancel_after_sales, 62);
        sViewsWithIds.put(R.id.ll_input_express, 63);
        sViewsWithIds.put(R.id.ll_re_submit, 64);
        sViewsWithIds.put(R.id.title_layout, 65);
        sViewsWithIds.put(R.id.title_back_layout, 66);
        sViewsWithIds.put(R.id.title_name_tv, 67);
        // The highest slot is 68, which is why the constructor asks mapBindings for 69 entries
        // (indexes 0 through 68); another view with an id would take slot 69 and need that count
        // raised to 70.
        sViewsWithIds.put(R.id.kf_layout, 68);
    }

    // views
    @NonNull
    public final TextView btCopy;
    @NonNull
    public final TextView btCopyOrderNum;
    @NonNull
    public final TextView btCopyRefundOrderNum;
    @NonNull
    public final FlexboxLayout fblAfterSalesProof;
    @NonNull
    public final RelativeLayout kfLayout;
    @NonNull
    public final LinearLayout llCancelAfterSales;
    @NonNull
    public final LinearLayout llExpress;
    @NonNull
    public final LinearLayout llInputExpress;
    @NonNull
    public final LinearLayout llProductList;
    @NonNull
    public final LinearLayout llReSubmit;
    @NonNull
    public final LinearLayout llReceive;
    @NonNull
    public final LinearLayout llRetrunInfo;
    @NonNull
    public final LinearLayout llStateArea;
    /**
     * The root view from slot 0; it is private because the base class already exposes the root.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView physicalBrief;
    @NonNull
    public final ImageView physicalIcon;
    @NonNull
    public final ImageButton physicalInfo;
    @NonNull
    public final TextView physicalTime;
    @NonNull
    public final RelativeLayout rlAgreeBackTime;
    @NonNull
    public final RelativeLayout rlAgreeTime;
    @NonNull
    public final RelativeLayout rlCloseTime;
    @NonNull
    public final RelativeLayout rlCompleteTime;
    @NonNull
    public final RelativeLayout rlDeliveryBackTime;
    @NonNull
    public final RelativeLayout rlExpressTrace;
    @NonNull
    public final RelativeLayout rlOrderNum;
    @NonNull
    public final RelativeLayout rlRejectTime;
    @NonNull
    public final RelativeLayout rlReturnOrder;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusTime;
    @NonNull
    public final RelativeLayout titleBackLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleNameTv;
    @NonNull
    public final TextView tvAfterSalesProof;
    @NonNull
    public final TextView tvAgreeTime;
    @NonNull
    public final TextView tvCloseTime;
    @NonNull
    public final TextView tvCopyExpressInfo;
    @NonNull
    public final TextView tvDdh;
    @NonNull
    public final TextView tvDeliveryBackTime;
    @NonNull
    public final TextView tvExpressName;
    @NonNull
    public final TextView tvExpressNo;
    @NonNull
    public final TextView tvReceiveAddress;
    @NonNull
    public final TextView tvReceiveMobile;
    @NonNull
    public final TextView tvReceiveName;
    @NonNull
    public final TextView tvRejectTime;
    @NonNull
    public final TextView tvShtgsj;
    @NonNull
    public final TextView tvSqsj;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvThdh;
    @NonNull
    public final TextView tvThjf;
    @NonNull
    public final TextView tvThyhq;
    @NonNull
    public final TextView tvTkdh;
    @NonNull
    public final TextView tvTksj;
    @NonNull
    public final TextView tvTksm;
    @NonNull
    public final TextView tvTkyy;
    @NonNull
    public final TextView tvWuLiu;
    @NonNull
    public final TextView txAdd;
    @NonNull
    public final LinearLayout txOnline;
    @NonNull
    public final TextView txOrderNumKey;
    @NonNull
    public final LinearLayout txPhone;
    @NonNull
    public final TextView txRefundTitle;
    @NonNull
    public final TextView txReturnCash;
    @NonNull
    public final TextView txReturnOrder;
    @NonNull
    public final TextView txReturnPoint;
    @NonNull
    public final TextView txReturnPointUnit;
    @NonNull
    public final TextView txSm;
    @NonNull
    public final TextView txTukuan;
    @NonNull
    public final RelativeLayout txtkdhLayout;
    @NonNull
    public final TextView txtkdhTv;
    /**
     * Bit set of pending rebind work; the start value -1 marks every bit dirty until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityNewAfterSaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields; it is 0 because nothing is
        // observed, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // Walks the view tree from root once and returns 69 slots, each holding the view whose id
        // maps to that slot. The casts below throw ClassCastException if a view's type in the
        // layout differs from the declared field type.
        final Object[] bindings = mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds);
        this.btCopy = (TextView) bindings[45];
        this.btCopyOrderNum = (TextView) bindings[40];
        this.btCopyRefundOrderNum = (TextView) bindings[22];
        this.fblAfterSalesProof = (FlexboxLayout) bindings[30];
        this.kfLayout = (RelativeLayout) bindings[68];
        this.llCancelAfterSales = (LinearLayout) bindings[62];
        this.llExpress = (LinearLayout) bindings[11];
        this.llInputExpress = (LinearLayout) bindings[63];
        this.llProductList = (LinearLayout) bindings[24];
        this.llReSubmit = (LinearLayout) bindings[64];
        this.llReceive = (LinearLayout) bindings[14];
        this.llRetrunInfo = (LinearLayout) bindings[20];
        this.llStateArea = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain layout tag after mapping, so the tag check in bind() no longer
        // passes for this same view.
        this.mboundView0.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.physicalBrief = (TextView) bindings[9];
        this.physicalIcon = (ImageView) bindings[7];
        this.physicalInfo = (ImageButton) bindings[8];
        this.physicalTime = (TextView) bindings[10];
        this.rlAgreeBackTime = (RelativeLayout) bindings[48];
        this.rlAgreeTime = (RelativeLayout) bindings[52];
        this.rlCloseTime = (RelativeLayout) bindings[58];
        this.rlCompleteTime = (RelativeLayout) bindings[54];
        this.rlDeliveryBackTime = (RelativeLayout) bindings[50];
        this.rlExpressTrace = (RelativeLayout) bindings[6];
        this.rlOrderNum = (RelativeLayout) bindings[37];
        this.rlRejectTime = (RelativeLayout) bindings[56];
        this.rlReturnOrder = (RelativeLayout) bindings[41];
        this.statusIcon = (ImageView) bindings[3];
        this.statusTime = (TextView) bindings[5];
        this.titleBackLayout = (RelativeLayout) bindings[66];
        this.titleLayout = (LinearLayout) bindings[65];
        this.titleNameTv = (TextView) bindings[67];
        this.tvAfterSalesProof = (TextView) bindings[31];
        this.tvAgreeTime = (TextView) bindings[53];
        this.tvCloseTime = (TextView) bindings[59];
        this.tvCopyExpressInfo = (TextView) bindings[16];
        this.tvDdh = (TextView) bindings[39];
        this.tvDeliveryBackTime = (TextView) bindings[51];
        this.tvExpressName = (TextView) bindings[13];
        this.tvExpressNo = (TextView) bindings[12];
        this.tvReceiveAddress = (TextView) bindings[19];
        this.tvReceiveMobile = (TextView) bindings[18];
        this.tvReceiveName = (TextView) bindings[17];
        this.tvRejectTime = (TextView) bindings[57];
        this.tvShtgsj = (TextView) bindings[49];
        this.tvSqsj = (TextView) bindings[47];
        this.tvState = (TextView) bindings[4];
        this.tvThdh = (TextView) bindings[42];
        this.tvThjf = (TextView) bindings[25];
        this.tvThyhq = (TextView) bindings[26];
        this.tvTkdh = (TextView) bindings[46];
        this.tvTksj = (TextView) bindings[55];
        this.tvTksm = (TextView) bindings[29];
        this.tvTkyy = (TextView) bindings[27];
        this.tvWuLiu = (TextView) bindings[23];
        this.txAdd = (TextView) bindings[35];
        this.txOnline = (LinearLayout) bindings[61];
        this.txOrderNumKey = (TextView) bindings[38];
        this.txPhone = (LinearLayout) bindings[60];
        this.txRefundTitle = (TextView) bindings[15];
        this.txReturnCash = (TextView) bindings[36];
        this.txReturnOrder = (TextView) bindings[21];
        this.txReturnPoint = (TextView) bindings[33];
        this.txReturnPointUnit = (TextView) bindings[34];
        this.txSm = (TextView) bindings[28];
        this.txTukuan = (TextView) bindings[32];
        this.txtkdhLayout = (RelativeLayout) bindings[43];
        this.txtkdhTv = (TextView) bindings[44];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning, rather than OR-ing, leaves only bit 0x1 set, whatever bits were set before.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag is already set, so that run
        // finds work pending.
        requestRebind();
    }

    /**
     * True while any dirty bit remains; the flags are read under the same lock that invalidateAll
     * and executeBindings use to write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports success for any variable id and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields are registered, so no change callback can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the pending flags under the lock, so a later hasPendingBindings returns
        // false; no view values are written from them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    /**
     * Uses the default DataBindingComponent; root and attachToRoot follow the usual LayoutInflater
     * rules.
     */
    @NonNull
    public static ActivityNewAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for its root; with
        // attachToRoot true the new view is added to root.
        return DataBindingUtil.<ActivityNewAfterSaleDetailBinding>inflate(inflater, R.layout.activity_new_after_sale_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the layout
        // tag check applies.
        return bind(inflater.inflate(R.layout.activity_new_after_sale_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewAfterSaleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAfterSaleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's marker tag with a RuntimeException that names
        // the tag found. Examples are a view from another layout, or a root whose tag was already
        // cleared by a previous binding.
        if (!"layout/activity_new_after_sale_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which walks the view tree again.
        return new ActivityNewAfterSaleDetailBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
