/*
 * Binds activity_notitlepic_preview to typed fields. The constructor maps the inflated tree once,
 * storing the root, the row of points and the pager, and then tags the root with this binding.
 * Every static inflate form ends in bind or DataBindingUtil, and bind accepts only a view whose
 * tag marks it as an unbound root of this layout. With no variables or observables, the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellaza.ole.R;

/**
 * Gives typed access to the picture pager and its row of position points in activity_notitlepic_preview.
 * No variables are declared, so the binding writes nothing.
 */
public class ActivityNotitlepicPreviewBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the field assignments below
     * read those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 2.
        sViewsWithIds.put(R.id.pointgroup, 1);
        sViewsWithIds.put(R.id.view_pager_fixed, 2);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    @NonNull
    public final LinearLayout pointgroup;
    @NonNull
    public final ViewPager viewPagerFixed;

    public ActivityNotitlepicPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the size of the slot array: the root plus the two ids put above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root is held as a ViewGroup, so any container element at the top of the layout fits.
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clearing the string tag means a later bind on this same root throws, since the tag check
        // no longer matches.
        this.mboundView0.setTag(null);
        this.pointgroup = (LinearLayout) bindings[1];
        this.viewPagerFixed = (ViewPager) bindings[2];
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, though that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags change under this object's lock, so this set and the clear in executeBindings,
        // which runs later, do not interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any invalidateAll, until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells the caller that no variable was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; there are no expressions to evaluate and no views to write.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    @NonNull
    public static ActivityNotitlepicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotitlepicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up this layout and builds the binding, also when attachToRoot adds
        // the view to root.
        return DataBindingUtil.<ActivityNotitlepicPreviewBinding>inflate(inflater, com.bellaza.ole.R.layout.activity_notitlepic_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNotitlepicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotitlepicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are ignored; bind then checks
        // the tag.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.activity_notitlepic_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNotitlepicPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotitlepicPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an inflated activity_notitlepic_preview carries this tag.
        if (!"layout/activity_notitlepic_preview_0".equals(view.getTag())) {
            // Thrown for any view that is not this layout's root, and for a root already bound,
            // since binding clears the tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotitlepicPreviewBinding(bindingComponent, view);
    }
}
