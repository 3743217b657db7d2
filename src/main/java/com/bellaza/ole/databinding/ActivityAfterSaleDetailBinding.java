/*
 * Binds the activity_after_sale_detail layout to typed view fields. A static table maps view ids
 * to slots. The constructor has mapBindings fill a 36-slot array from the root and casts each slot
 * into a public final field. The static inflate and bind helpers create the instances. The layout
 * binds no variables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a flag and never touches a view.
 */
package com.bellaza.ole.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bellaza.ole.R;

public class ActivityAfterSaleDetailBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers given here are the indexes the constructor reads back for each field,
        // so a field and its entry must agree.
        sViewsWithIds.put(R.id.ll_state_area, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.status_time, 4);
        sViewsWithIds.put(R.id.ll_retrun_info, 5);
        sViewsWithIds.put(R.id.tx_return_order, 6);
        sViewsWithIds.put(R.id.bt_copy_refund_order_num, 7);
        sViewsWithIds.put(R.id.tvWuLiu, 8);
        sViewsWithIds.put(R.id.ll_product_list, 9);
        sViewsWithIds.put(R.id.tvThjf, 10);
        sViewsWithIds.put(R.id.tvThyhq, 11);
        sViewsWithIds.put(R.id.tvTkyy, 12);
        sViewsWithIds.put(R.id.tx_sm, 13);
        sViewsWithIds.put(R.id.tvTksm, 14);
        sViewsWithIds.put(R.id.tx_tukuan, 15);
        sViewsWithIds.put(R.id.tx_return_cash, 16);
        sViewsWithIds.put(R.id.rl_order_num, 17);
        sViewsWithIds.put(R.id.tx_order_num_key, 18);
        sViewsWithIds.put(R.id.tvDdh, 19);
        sViewsWithIds.put(R.id.bt_copy_order_num, 20);
        sViewsWithIds.put(R.id.rl_return_order, 21);
        sViewsWithIds.put(R.id.tvThdh, 22);
        sViewsWithIds.put(R.id.txtkdhLayout, 23);
        sViewsWithIds.put(R.id.txtkdh_tv, 24);
        sViewsWithIds.put(R.id.bt_copy, 25);
        sViewsWithIds.put(R.id.tvTkdh, 26);
        sViewsWithIds.put(R.id.tvSqsj, 27);
        sViewsWithIds.put(R.id.tvShtgsj, 28);
        sViewsWithIds.put(R.id.tvTksj, 29);
        sViewsWithIds.put(R.id.tx_phone, 30);
        sViewsWithIds.put(R.id.tx_online, 31);
        sViewsWithIds.put(R.id.title_layout, 32);
        sViewsWithIds.put(R.id.title_back_layout, 33);
        sViewsWithIds.put(R.id.title_name_tv, 34);
        // The highest slot is 35, which is why the constructor asks mapBindings for 36 slots.
        sViewsWithIds.put(R.id.kf_layout, 35);
    }

    // views
    @NonNull
    public final android.widget.TextView btCopy;
    @NonNull
    public final android.widget.TextView btCopyOrderNum;
    @NonNull
    public final android.widget.TextView btCopyRefundOrderNum;
    @NonNull
    public final android.widget.RelativeLayout kfLayout;
    @NonNull
    public final android.widget.LinearLayout llProductList;
    @NonNull
    public final android.widget.LinearLayout llRetrunInfo;
    @NonNull
    public final android.widget.LinearLayout llStateArea;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlOrderNum;
    @NonNull
    public final android.widget.RelativeLayout rlReturnOrder;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView statusTime;
    @NonNull
    public final android.widget.RelativeLayout titleBackLayout;
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final android.widget.TextView titleNameTv;
    @NonNull
    public final android.widget.TextView tvDdh;
    @NonNull
    public final android.widget.TextView tvShtgsj;
    @NonNull
    public final android.widget.TextView tvSqsj;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvThdh;
    @NonNull
    public final android.widget.TextView tvThjf;
    @NonNull
    public final android.widget.TextView tvThyhq;
    @NonNull
    public final android.widget.TextView tvTkdh;
    @NonNull
    public final android.widget.TextView tvTksj;
    @NonNull
    public final android.widget.TextView tvTksm;
    @NonNull
    public final android.widget.TextView tvTkyy;
    @NonNull
    public final android.widget.TextView tvWuLiu;
    @NonNull
    public final android.widget.LinearLayout txOnline;
    @NonNull
    public final android.widget.TextView txOrderNumKey;
    @NonNull
    public final android.widget.LinearLayout txPhone;
    @NonNull
    public final android.widget.TextView txReturnCash;
    @NonNull
    public final android.widget.TextView txReturnOrder;
    @NonNull
    public final android.widget.TextView txSm;
    @NonNull
    public final android.widget.TextView txTukuan;
    @NonNull
    public final android.widget.RelativeLayout txtkdhLayout;
    @NonNull
    public final android.widget.TextView txtkdhTv;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityAfterSaleDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 must stay one above the highest slot in sViewsWithIds so that every mapped view has a
        // place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout uses for that id; otherwise construction
        // throws ClassCastException.
        this.btCopy = (android.widget.TextView) bindings[25];
        this.btCopyOrderNum = (android.widget.TextView) bindings[20];
        this.btCopyRefundOrderNum = (android.widget.TextView) bindings[7];
        this.kfLayout = (android.widget.RelativeLayout) bindings[35];
        this.llProductList = (android.widget.LinearLayout) bindings[9];
        this.llRetrunInfo = (android.widget.LinearLayout) bindings[5];
        this.llStateArea = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which bind checks, so this root cannot pass that tag check
        // a second time.
        this.mboundView0.setTag(null);
        this.rlOrderNum = (android.widget.RelativeLayout) bindings[17];
        this.rlReturnOrder = (android.widget.RelativeLayout) bindings[21];
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusTime = (android.widget.TextView) bindings[4];
        this.titleBackLayout = (android.widget.RelativeLayout) bindings[33];
        this.titleLayout = (android.widget.LinearLayout) bindings[32];
        this.titleNameTv = (android.widget.TextView) bindings[34];
        this.tvDdh = (android.widget.TextView) bindings[19];
        this.tvShtgsj = (android.widget.TextView) bindings[28];
        this.tvSqsj = (android.widget.TextView) bindings[27];
        this.tvState = (android.widget.TextView) bindings[3];
        this.tvThdh = (android.widget.TextView) bindings[22];
        this.tvThjf = (android.widget.TextView) bindings[10];
        this.tvThyhq = (android.widget.TextView) bindings[11];
        this.tvTkdh = (android.widget.TextView) bindings[26];
        this.tvTksj = (android.widget.TextView) bindings[29];
        this.tvTksm = (android.widget.TextView) bindings[14];
        this.tvTkyy = (android.widget.TextView) bindings[12];
        this.tvWuLiu = (android.widget.TextView) bindings[8];
        this.txOnline = (android.widget.LinearLayout) bindings[31];
        this.txOrderNumKey = (android.widget.TextView) bindings[18];
        this.txPhone = (android.widget.LinearLayout) bindings[30];
        this.txReturnCash = (android.widget.TextView) bindings[16];
        this.txReturnOrder = (android.widget.TextView) bindings[6];
        this.txSm = (android.widget.TextView) bindings[13];
        this.txTukuan = (android.widget.TextView) bindings[15];
        this.txtkdhLayout = (android.widget.RelativeLayout) bindings[23];
        this.txtkdhTv = (android.widget.TextView) bindings[24];
        // Attaches this binding to the root so the data binding library can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, even though there are no expressions to
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // each read or write.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes from the XML
        // get no LayoutParams; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_after_sale_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, typed as
        // this class.
        return android.databinding.DataBindingUtil.<ActivityAfterSaleDetailBinding>inflate(inflater, R.layout.activity_after_sale_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSaleDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout key throws a RuntimeException that shows the
        // tag found; since the constructor clears the tag, the same root cannot be bound twice
        // here.
        if (!"layout/activity_after_sale_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAfterSaleDetailBinding(bindingComponent, view);
    }
}
