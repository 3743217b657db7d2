/*
 * Binds the views of the logistics details screen, including a nested binding for an included
 * toolbar layout. The static tables give the include and each view id a slot. The constructor lets
 * mapBindings fill a 21-slot array, casts the slots into fields and registers the toolbar binding
 * as contained. Invalidation, pending checks, the lifecycle owner and rebinds are each forwarded
 * to the toolbar binding alongside this binding's own flag, so the two refresh together. The
 * inflate and bind entry points check this layout's own tag.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;

/**
 * Data binding subclass whose only nested binding is the toolbar; its own dirty flag carries no
 * variables.
 */
public class ActivityLogisticsDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 21 must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Registers one include under slot 0: the R.layout.toolbar_layout include named
        // toolbar_layout is bound into slot 1, so mapBindings returns a ToolbarLayoutBinding there
        // instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the toolbar; the highest,
        // 20, is the last of the 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_logisttics_tv, 2);
        sViewsWithIds.put(R.id.logisticsRel, 3);
        sViewsWithIds.put(R.id.logisticCompanyRl, 4);
        sViewsWithIds.put(R.id.logistics_pic, 5);
        sViewsWithIds.put(R.id.logistics_company_tip, 6);
        sViewsWithIds.put(R.id.logistics_company, 7);
        sViewsWithIds.put(R.id.logistics_waybill_tip, 8);
        sViewsWithIds.put(R.id.logistics_waybill, 9);
        sViewsWithIds.put(R.id.logistics_status_tip, 10);
        sViewsWithIds.put(R.id.logistics_status, 11);
        sViewsWithIds.put(R.id.logistics_tel_tip, 12);
        sViewsWithIds.put(R.id.logistics_tel, 13);
        sViewsWithIds.put(R.id.dividerTop, 14);
        sViewsWithIds.put(R.id.textViewTip, 15);
        sViewsWithIds.put(R.id.logistics_details_call, 16);
        sViewsWithIds.put(R.id.logistics_details_kefu, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.no_message, 19);
        sViewsWithIds.put(R.id.logintics_detal_recy, 20);
    }

    /**
     * Dirty bits for this binding only, following the usual scheme: -1 at first, 0x1 after
     * invalidateAll, 0 after executeBindings; the toolbar binding tracks its own.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final View divider2;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final RecyclerView loginticsDetalRecy;
    @NonNull
    public final RelativeLayout logisticCompanyRl;
    @NonNull
    public final TextView logisticsCompany;
    @NonNull
    public final TextView logisticsCompanyTip;
    @NonNull
    public final LinearLayout logisticsDetailsCall;
    @NonNull
    public final LinearLayout logisticsDetailsKefu;
    @NonNull
    public final ImageView logisticsPic;
    @NonNull
    public final RelativeLayout logisticsRel;
    @NonNull
    public final TextView logisticsStatus;
    @NonNull
    public final TextView logisticsStatusTip;
    @NonNull
    public final TextView logisticsTel;
    @NonNull
    public final TextView logisticsTelTip;
    @NonNull
    public final TextView logisticsWaybill;
    @NonNull
    public final TextView logisticsWaybillTip;
    /**
     * Nested binding for the included toolbar, read from slot 1; invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    /**
     * Root LinearLayout of the screen, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final TextView noLogistticsTv;
    @NonNull
    public final TextView noMessage;
    @NonNull
    public final TextView textViewTip;

    public ActivityLogisticsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the 21-slot array; because of the include registered in sIncludes, slot 1 holds
        // the toolbar's binding object, not its view.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.divider2 = (View) bindings[18];
        this.dividerTop = (View) bindings[14];
        this.loginticsDetalRecy = (RecyclerView) bindings[20];
        this.logisticCompanyRl = (RelativeLayout) bindings[4];
        this.logisticsCompany = (TextView) bindings[7];
        this.logisticsCompanyTip = (TextView) bindings[6];
        this.logisticsDetailsCall = (LinearLayout) bindings[16];
        this.logisticsDetailsKefu = (LinearLayout) bindings[17];
        this.logisticsPic = (ImageView) bindings[5];
        this.logisticsRel = (RelativeLayout) bindings[3];
        this.logisticsStatus = (TextView) bindings[11];
        this.logisticsStatusTip = (TextView) bindings[10];
        this.logisticsTel = (TextView) bindings[13];
        this.logisticsTelTip = (TextView) bindings[12];
        this.logisticsWaybill = (TextView) bindings[9];
        this.logisticsWaybillTip = (TextView) bindings[8];
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so a rebind that the toolbar
        // requests is routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, so a second bind on the same root fails the
        // tag check.
        this.mboundView01.setTag(null);
        this.noLogistticsTv = (TextView) bindings[2];
        this.noMessage = (TextView) bindings[19];
        this.textViewTip = (TextView) bindings[15];
        setRootTag(root);
        // Runs last so the toolbar binding already exists when invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full rebind here also refreshes the included
        // layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flag is
        // 0.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No fields are observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts every variable id and stores nothing, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After clearing this binding's bits, runs the toolbar's pending bindings as part of the
        // same rebind.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and build this binding for it.
     */
    @NonNull
    public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLogisticsDetailsBinding>inflate(inflater, R.layout.activity_logistics_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the new root to bind for the tag check.
     */
    @NonNull
    public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_logistics_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLogisticsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogisticsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including null, by throwing a
        // RuntimeException that names the tag.
        if (!"layout/activity_logistics_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogisticsDetailsBinding(bindingComponent, view);
    }
}
