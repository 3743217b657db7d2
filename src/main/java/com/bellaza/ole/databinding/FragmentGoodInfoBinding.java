/*
 * Wraps an inflated fragment_good_info tree in typed fields. Every inflate and bind overload
 * reaches the constructor, which has the data binding library place the root and the three views
 * with ids in a four-slot array and then casts them. There are no variables, so the only state is
 * mDirtyFlags under the object's lock. invalidateAll raises it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings zeroes it without changing any view.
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
import android.widget.FrameLayout;

import com.bellaza.ole.R;
import com.bellaza.ole.shopping.ui.VerticalSlide;

/**
 * Gives typed access to the two-page vertical slide of fragment_good_info and its two page containers.
 * No variables are declared, so the binding writes nothing.
 */
public class FragmentGoodInfoBinding extends ViewDataBinding {

    /**
     * Nothing is included from other layouts, so no included-layout table is passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        sViewsWithIds.put(R.id.vertical_slide, 1);
        sViewsWithIds.put(R.id.first_content, 2);
        sViewsWithIds.put(R.id.second_content, 3);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    @NonNull
    public final FrameLayout firstContent;
    @NonNull
    public final FrameLayout secondContent;
    @NonNull
    public final VerticalSlide verticalSlide;

    public FragmentGoodInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields, which is zero here.
        super(bindingComponent, root, 0);
        // The 4 is the root plus slots 1 to 3; adding an id'd view to sViewsWithIds also needs
        // this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root is held as a ViewGroup, so any container element at the top of the layout fits.
        this.mboundView0 = (ViewGroup) bindings[0];
        // The root loses its layout marker tag here, so passing the same root to bind later
        // throws.
        this.mboundView0.setTag(null);
        this.verticalSlide = (VerticalSlide) bindings[1];
        this.firstContent = (FrameLayout) bindings[2];
        this.secondContent = (FrameLayout) bindings[3];
        // Records this binding on the root view for the data binding library.
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent, if any, resolves the root's layout_ attributes; attachToRoot decides whether
        // the view is added to it.
        return DataBindingUtil.<FragmentGoodInfoBinding>inflate(inflater, com.bellaza.ole.R.layout.fragment_good_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.fragment_good_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGoodInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an inflated fragment_good_info carries this tag.
        if (!"layout/fragment_good_info_0".equals(view.getTag())) {
            // Raised for a view whose tag is not this layout's root marker, including a root
            // already bound once.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodInfoBinding(bindingComponent, view);
    }
}
