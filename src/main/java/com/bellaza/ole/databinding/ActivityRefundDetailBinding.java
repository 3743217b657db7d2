/*
 * Binds the activity_refund_detail layout to typed view fields, with an included toolbar binding
 * as its only child. The static tables tell mapBindings where each of 29 slots comes from: the
 * root LinearLayout in slot 0, the toolbar include in slot 1 and id-mapped views in slots 2 to 28.
 * The constructor casts the slots into fields, registers the toolbar as a child and invalidates.
 * No fields are observed, so the dirty bits change only through invalidateAll, and executeBindings
 * just clears them and runs the toolbar's bindings. The static inflate and bind factories are the
 * entry points, and bind checks the root tag before constructing.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.view.TwoTextView;

public class ActivityRefundDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-nine slots, which must match the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The root, slot 0, hosts one include, the toolbar_layout layout, whose binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot, e.g. R.id.status_icon to 2, read back as bindings[2]. A
        // number changed here without the matching cast index makes the cast pick the wrong view
        // or fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.status_time, 4);
        sViewsWithIds.put(R.id.tx_refund_order, 5);
        sViewsWithIds.put(R.id.tvWuLiu, 6);
        sViewsWithIds.put(R.id.ll_product_list, 7);
        sViewsWithIds.put(R.id.tx_return_cash, 8);
        sViewsWithIds.put(R.id.tvTklx, 9);
        sViewsWithIds.put(R.id.tvTkje, 10);
        sViewsWithIds.put(R.id.tvThjf, 11);
        sViewsWithIds.put(R.id.tvThyhq, 12);
        sViewsWithIds.put(R.id.tvTkyy, 13);
        sViewsWithIds.put(R.id.tvTksm, 14);
        sViewsWithIds.put(R.id.tvDdh, 15);
        sViewsWithIds.put(R.id.tvTkdh, 16);
        sViewsWithIds.put(R.id.tvThdh, 17);
        sViewsWithIds.put(R.id.tvThydh, 18);
        sViewsWithIds.put(R.id.txtkdh_layout, 19);
        sViewsWithIds.put(R.id.txtkdh_tv, 20);
        sViewsWithIds.put(R.id.tvSqsj, 21);
        sViewsWithIds.put(R.id.tvShtgsj, 22);
        sViewsWithIds.put(R.id.tvYdhlrsj, 23);
        sViewsWithIds.put(R.id.tvTkdscsj, 24);
        sViewsWithIds.put(R.id.tvTksj, 25);
        sViewsWithIds.put(R.id.help_call, 26);
        sViewsWithIds.put(R.id.dividr, 27);
        sViewsWithIds.put(R.id.help_kefu, 28);
    }
    // views
    @NonNull
    public final View dividr;
    @NonNull
    public final LinearLayout helpCall;
    @NonNull
    public final LinearLayout helpKefu;
    @NonNull
    public final LinearLayout llProductList;
    /**
     * Binding of the included toolbar, taken from slot 1. Invalidation, pending checks and the
     * lifecycle owner are all forwarded to it.
     */
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    /**
     * The root LinearLayout from slot 0; the name ends in 1 because mboundView0 already names the
     * toolbar binding.
     */
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusTime;
    @NonNull
    public final TwoTextView tvDdh;
    @NonNull
    public final TwoTextView tvShtgsj;
    @NonNull
    public final TwoTextView tvSqsj;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TwoTextView tvThdh;
    @NonNull
    public final TwoTextView tvThjf;
    @NonNull
    public final TwoTextView tvThydh;
    @NonNull
    public final TwoTextView tvThyhq;
    @NonNull
    public final TwoTextView tvTkdh;
    @NonNull
    public final TwoTextView tvTkdscsj;
    @NonNull
    public final TwoTextView tvTkje;
    @NonNull
    public final TwoTextView tvTklx;
    @NonNull
    public final TwoTextView tvTksj;
    @NonNull
    public final TwoTextView tvTksm;
    @NonNull
    public final TwoTextView tvTkyy;
    @NonNull
    public final TextView tvWuLiu;
    @NonNull
    public final TwoTextView tvYdhlrsj;
    @NonNull
    public final TextView txRefundOrder;
    @NonNull
    public final TextView txReturnCash;
    @NonNull
    public final LinearLayout txtkdhLayout;
    @NonNull
    public final TextView txtkdhTv;

    public ActivityRefundDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns the 29-slot array described by the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.dividr = (View) bindings[27];
        this.helpCall = (LinearLayout) bindings[26];
        this.helpKefu = (LinearLayout) bindings[28];
        this.llProductList = (LinearLayout) bindings[7];
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding so it is treated as part of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root keeps no tag once mapping has read it; setRootTag below then stores this
        // binding on it.
        this.mboundView01.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusTime = (TextView) bindings[4];
        this.tvDdh = (TwoTextView) bindings[15];
        this.tvShtgsj = (TwoTextView) bindings[22];
        this.tvSqsj = (TwoTextView) bindings[21];
        this.tvState = (TextView) bindings[3];
        this.tvThdh = (TwoTextView) bindings[17];
        this.tvThjf = (TwoTextView) bindings[11];
        this.tvThydh = (TwoTextView) bindings[18];
        this.tvThyhq = (TwoTextView) bindings[12];
        this.tvTkdh = (TwoTextView) bindings[16];
        this.tvTkdscsj = (TwoTextView) bindings[24];
        this.tvTkje = (TwoTextView) bindings[10];
        this.tvTklx = (TwoTextView) bindings[9];
        this.tvTksj = (TwoTextView) bindings[25];
        this.tvTksm = (TwoTextView) bindings[14];
        this.tvTkyy = (TwoTextView) bindings[13];
        this.tvWuLiu = (TextView) bindings[6];
        this.tvYdhlrsj = (TwoTextView) bindings[23];
        this.txRefundOrder = (TextView) bindings[5];
        this.txReturnCash = (TextView) bindings[8];
        this.txtkdhLayout = (LinearLayout) bindings[19];
        this.txtkdhTv = (TextView) bindings[20];
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0, the only flag, replacing the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too so the toolbar's bindings rerun in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the toolbar's are set; flags of 0
     * with a dirty toolbar still give true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; any variable id is answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar binding uses the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one synchronized step, so an invalidation arriving during
        // the rebind sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included toolbar's pending bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, so root and attachToRoot are
        // passed on.
        return android.databinding.DataBindingUtil.<ActivityRefundDetailBinding>inflate(inflater, R.layout.activity_refund_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_refund_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRefundDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_refund_detail_0. A view from another layout,
        // or one with no tag, fails here with its actual tag in the message.
        if (!"layout/activity_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundDetailBinding(bindingComponent, view);
    }
}
