/*
 * Binds the activity_return_detail layout to typed view fields. Two static tables tell mapBindings
 * where each view goes in a 29-slot array, and the constructor casts each slot into a field. The
 * layout has no variables or observed fields. Its only binding work is therefore to pass
 * invalidation, pending checks, the lifecycle owner and execution on to the included toolbar
 * binding in slot 1. Callers get an instance from inflate or bind, and bind checks the root view's
 * tag before building one.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.view.TwoTextView;

public class ActivityReturnDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 29 is the total slot count and must equal the count passed to mapBindings in the
        // constructor: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 28 the ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 0 holds one include tagged "toolbar_layout"; its binding is stored in
        // slot 1 and it is inflated from R.layout.toolbar_layout.
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{1},
                new int[]{R.layout.toolbar_layout});
        // Each put maps a view id to its slot in the bindings array. Slots must be unique and
        // below 29. The constructor reads the same indices back, so adding a view means changing
        // this table, the slot count and the constructor together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.status_time, 4);
        sViewsWithIds.put(R.id.tx_return_order, 5);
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
        sViewsWithIds.put(R.id.tvThdh, 16);
        sViewsWithIds.put(R.id.tvThydh, 17);
        sViewsWithIds.put(R.id.txtkdh_layout, 18);
        sViewsWithIds.put(R.id.txtkdh_tv, 19);
        sViewsWithIds.put(R.id.tvTkdh, 20);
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
     * Child binding for the included toolbar, read from slot 1; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each call it directly.
     */
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    /**
     * Root LinearLayout from slot 0.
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
    public final TextView txReturnCash;
    @NonNull
    public final TextView txReturnOrder;
    @NonNull
    public final LinearLayout txtkdhLayout;
    @NonNull
    public final TextView txtkdhTv;
    /**
     * Pending-work bits, read and written only under synchronized(this). The initial -1 has every
     * bit set, so work is pending before the first pass; invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityReturnDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, is the number of local field slots; this layout has none, so
        // onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and uses sViewsWithIds and sIncludes to place each
        // view, and the include's binding, at its index in a 29-element array.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.dividr = (View) bindings[27];
        this.helpCall = (LinearLayout) bindings[26];
        this.helpKefu = (LinearLayout) bindings[28];
        this.llProductList = (LinearLayout) bindings[7];
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checked; setRootTag
        // below then stores this binding on the root.
        this.mboundView01.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusTime = (TextView) bindings[4];
        this.tvDdh = (TwoTextView) bindings[15];
        this.tvShtgsj = (TwoTextView) bindings[22];
        this.tvSqsj = (TwoTextView) bindings[21];
        this.tvState = (TextView) bindings[3];
        this.tvThdh = (TwoTextView) bindings[16];
        this.tvThjf = (TwoTextView) bindings[11];
        this.tvThydh = (TwoTextView) bindings[17];
        this.tvThyhq = (TwoTextView) bindings[12];
        this.tvTkdh = (TwoTextView) bindings[20];
        this.tvTkdscsj = (TwoTextView) bindings[24];
        this.tvTkje = (TwoTextView) bindings[10];
        this.tvTklx = (TwoTextView) bindings[9];
        this.tvTksj = (TwoTextView) bindings[25];
        this.tvTksm = (TwoTextView) bindings[14];
        this.tvTkyy = (TwoTextView) bindings[13];
        this.tvWuLiu = (TextView) bindings[6];
        this.tvYdhlrsj = (TwoTextView) bindings[23];
        this.txReturnCash = (TextView) bindings[8];
        this.txReturnOrder = (TextView) bindings[5];
        this.txtkdhLayout = (LinearLayout) bindings[18];
        this.txtkdhTv = (TextView) bindings[19];
        setRootTag(root);
        // Marks everything dirty so the first rebind is scheduled as soon as the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately for a full
        // refresh.
        mboundView0.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means this binding still has work; otherwise the answer depends on
            // the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no change notice ever marks this binding dirty.
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, so setting a variable on this binding has no visible
        // effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so an invalidate that arrives after
            // the copy sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, the only work is flushing the toolbar's pending
        // bindings.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns its
        // binding.
        return DataBindingUtil.<ActivityReturnDetailBinding>inflate(inflater, R.layout.activity_return_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach, then maps the new tree through bind.
        return bind(inflater.inflate(R.layout.activity_return_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReturnDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals "layout/activity_return_detail_0" is accepted. A null tag
        // or any other value throws a RuntimeException quoting that tag, before any mapping
        // happens.
        if (!"layout/activity_return_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReturnDetailBinding(bindingComponent, view);
    }
}
