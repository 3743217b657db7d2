/*
 * Binds the activity_coupon layout to typed view fields. mapBindings fills a five-slot array from
 * the two static tables, the constructor casts each slot into a field, and the included toolbar
 * becomes the nested binding title. Pending work is tracked in the mDirtyFlags bit mask.
 * invalidateAll and onChangeTitle set bits, hasPendingBindings reads them, and executeBindings
 * clears them and then rebinds the toolbar. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to title so the parent and child stay in step. Every static
 * inflate and bind path ends at the constructor once the root view's tag matches.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bellaza.ole.R;

public class ActivityCouponBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the count given to mapBindings. The include sits under slot 0, the
        // root LinearLayout, and is named toolbar_layout; its binding is stored in slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Views that have only an id are looked up by that id into fixed slots: frameLayout at 2,
        // discount_coupon_more_layout at 3 and bt_give at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.discount_coupon_more_layout, 3);
        sViewsWithIds.put(R.id.bt_give, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btGive;
    @NonNull
    public final android.widget.LinearLayout discountCouponMoreLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final ToolbarLayoutBinding title;

    public ActivityCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is title, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btGive = (android.widget.Button) bindings[4];
        this.discountCouponMoreLayout = (android.widget.LinearLayout) bindings[3];
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings, so it is cleared before setRootTag
        // stores this binding on root.
        this.mboundView0.setTag(null);
        this.title = (ToolbarLayoutBinding) bindings[1];
        // Registers title as a child binding, so a change in it arrives at onFieldChange as
        // localFieldId 0.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below. It marks a full rebind without setting the
                // title flag 0x1L.
                mDirtyFlags = 0x2L;
        }
        // The constructor assigns title from bindings[1]; it is the only nested binding, so it is
        // invalidated here too.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This includes the all-ones start value, a bit set
            // by invalidateAll, and a bit set by onChangeTitle.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still reports true.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ToolbarLayoutBinding Title, int fieldId) {
        // Only fieldId 0 sets flag 0x1L and returns true, which lets the base class schedule a
        // rebind. Every other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored. The method returns true for every variableId and ignores
            // variable.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under one lock, so a bit set by another thread after
            // this point survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the nested toolbar in this same pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_coupon and returns its binding. root supplies layout
        // parameters, and the view is added to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityCouponBinding>inflate(inflater, com.bellaza.ole.R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through bind so its tag is checked.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.activity_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted. Any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }
}
