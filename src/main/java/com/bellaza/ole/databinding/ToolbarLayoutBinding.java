/*
 * Wraps the inflated toolbar_layout layout, whose root is a support Toolbar, and exposes it with
 * four child views as public fields. Inflating or binding an existing view both pass through the
 * tag check in bind and then the constructor, which reads the views from a five-slot array filled
 * through the id table. A dirty-flag word, guarded by the object's lock, tracks whether a binding
 * pass is pending. Because the class has no variables, a pass only clears the flags.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;

public class ToolbarLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, becomes 1 after invalidateAll, and becomes 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the Toolbar root, so these four ids take 1 to 4; each number matches an index
        // the constructor reads, as toolbarTitle is read from bindings[1].
        sViewsWithIds.put(R.id.toolbarTitle, 1);
        sViewsWithIds.put(R.id.iv_locate, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.toolbarSubtitle, 4);
    }
    // views
    @NonNull
    public final ImageView ivLocate;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolbarSubtitle;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvAddress;

    public ToolbarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root slot plus four ids; a view of another type under any id makes its
        // cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLocate = (android.widget.ImageView) bindings[2];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clears the tag bind compared, so the same Toolbar cannot be bound twice.
        this.toolBar.setTag(null);
        this.toolbarSubtitle = (android.widget.TextView) bindings[4];
        this.toolbarTitle = (android.widget.TextView) bindings[1];
        this.tvAddress = (android.widget.TextView) bindings[3];
        // Attaches the binding to the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock, while requestRebind is called outside it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
		long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so hasPendingBindings is false after the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with the parent lets the Toolbar's layout parameters be resolved against it;
        // attachToRoot decides whether it is added.
        return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, com.bellaza.ole.R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then verifies the tag through bind.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.toolbar_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws a RuntimeException that names the tag
        // found.
        if (!"layout/toolbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarLayoutBinding(bindingComponent, view);
    }
}
