/*
 * Binds the activity_coupon_history layout to typed view fields. mapBindings fills an eight-slot
 * array from the include and id tables, and the constructor casts each slot into a field. The
 * included toolbar becomes the private nested binding mboundView1. invalidateAll sets the one flag
 * in mDirtyFlags and requests a rebind. executeBindings then clears the flag and rebinds only the
 * toolbar. No local field is observed, so onFieldChange never starts a rebind. Each static inflate
 * and bind path ends at the constructor after the root tag check.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.bellaza.ole.R;

public class ActivityCouponHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Here the include sits under slot 1, the appBar, not under the root. Its binding lands in
        // slot 2, so the array needs 8 slots: 0 to 2 plus ids 3 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        // The radio group at 3, its three buttons at 4 to 6 and the pager at 7 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButton01, 4);
        sViewsWithIds.put(R.id.radioButton02, 5);
        sViewsWithIds.put(R.id.radioButton03, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ToolbarLayoutBinding mboundView1;
    @NonNull
    public final android.widget.RadioButton radioButton01;
    @NonNull
    public final android.widget.RadioButton radioButton02;
    @NonNull
    public final android.widget.RadioButton radioButton03;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final ViewPager viewPager;

    public ActivityCouponHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields. The toolbar is linked only through setContainedBinding below.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Both appBar and the root carried layout tags for mapBindings. Both tags are cleared once
        // the views are cast.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarLayoutBinding) bindings[2];
        // Links mboundView1 as a child binding. With no observed fields, its changes are not
        // routed to onFieldChange.
        setContainedBinding(this.mboundView1);
        this.radioButton01 = (android.widget.RadioButton) bindings[4];
        this.radioButton02 = (android.widget.RadioButton) bindings[5];
        this.radioButton03 = (android.widget.RadioButton) bindings[6];
        this.radioGroup = (android.widget.RadioGroup) bindings[3];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below, so this value means a full rebind.
                mDirtyFlags = 0x1L;
        }
        // mboundView1 is the only nested binding, so it is invalidated along with this one.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both a call to invalidateAll and the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone makes this binding report pending work.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar observes with the same owner as its parent.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change falls through to false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. The method returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped under the lock, so a bit set after this point is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the nested toolbar within this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityCouponHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_coupon_history. root gives layout parameters, and the
        // view joins root only when attachToRoot is true.
        return DataBindingUtil.<ActivityCouponHistoryBinding>inflate(inflater, com.bellaza.ole.R.layout.activity_coupon_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCouponHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.activity_coupon_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCouponHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponHistoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout marker, or is null, is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_coupon_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponHistoryBinding(bindingComponent, view);
    }
}
